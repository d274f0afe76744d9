/*
 * Collects a feedback form through data-binding callbacks and then validates and submits it. The
 * form holds content, a contact, a category taken from the checked radio button, and attached
 * files. commitFeedback runs validate, which returns the message of the first failing rule or a
 * sentinel string. On success everything is handed, with the app version and flavor, to
 * AppRepository, which reports back through fbResId; on failure the message is toasted.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.ArchCore;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.repository.AppRepository;
import com.syrotro.io.tools.FileUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.R;

import java.io.File;
import java.util.List;

public class FeedbackVM extends ViewModel
{

    /**
     * Kept equal to fbContent's length, because onFbContentChanged sets both together.
     */
    public final ObservableInt fbContentLen = new ObservableInt();
    public final ObservableField<String> fbContent = new ObservableField<>();
    public final ObservableField<String> fbContact = new ObservableField<>();
    private final ObservableField<String> fbCategory = new ObservableField<>();
    public final ObservableList<File> fbFiles = new ObservableArrayList<>();

    public final MutableLiveData<String> fbResId = new MutableLiveData<>();

    public FeedbackVM()
    {
        // Default category, used until the user checks a radio button.
        fbCategory.set(ArchCore.getString(R.string.yozo_ui_function_recommend));
    }

    /**
     * The rules run in order and only the first failure is reported: content, contact, contact
     * format (email or phone number), attachment types, then total attachment size.
     */
    private String validate()
    {
        int msg;
        if (TextUtils.isEmpty(fbContent.get()))
        {
            msg = R.string.yozo_warning_pls_edit_feedback_content;
        }
        else if (TextUtils.isEmpty(fbContact.get()))
        {
            msg = R.string.yozo_warning_pls_edit_feedback_contact;
        }
        else if (!LoginUtil.isEmail(fbContact.get()) && !LoginUtil.isPhoneNumber(fbContact.get()))
        {
            msg = R.string.yozo_warning_feedback_contact_error;
        }
        else if (!fbFiles.isEmpty() && FileUtil.filterFeedbackUploadFiles(fbFiles.toArray(new File[0])))
        {
            msg = R.string.yozo_warning_attachment_format_not_supported;
        }
        else if (!fbFiles.isEmpty() && FileUtil.calculateFileSize(fbFiles.toArray(new File[0])) > 200)
        {
            msg = R.string.yozo_warning_attachment_size_exceeds_limit;
        }
        else
        {
            // The sentinel is returned instead of a message, and commitFeedback compares against
            // it, so no warning text may equal it.
            return "VALIDATE_OK";
        }
        return ArchCore.getString(msg);
    }

    public void commitFeedback()
    {
        String warn = validate();
        if (warn.equals("VALIDATE_OK"))
        {
            AppRepository.getInstance().commitFeedback(fbResId, fbCategory.get(), fbContent.get(), fbContact.get(), IOModule.VERSION_NAME, IOModule.FLAVOR, fbFiles);
        }
        else
        {
            ToastUtil.showShort(warn);
        }
    }

    public void onFbContentChanged(CharSequence s, int start, int before, int count)
    {
        // The parameters match TextWatcher.onTextChanged; only the full new text is used.
        fbContent.set(s.toString());
        fbContentLen.set(s.length());
    }

    public void onFbTypeChanged(RadioGroup group, int checkedId)
    {
        // The category stored is the label text of the checked button, not its id.
        fbCategory.set(CategoryType.getCategory(group));
    }

    public void prepareUploadFile(List<File> files)
    {
        // The selection replaces any earlier attachments rather than adding to them.
        fbFiles.clear();
        fbFiles.addAll(files);
    }

    private static class CategoryType
    {

        static String getCategory(RadioGroup group)
        {
            // "NONE" is kept when no button is checked. Every child of the group must be a
            // RadioButton, or the cast below throws.
            String s = "NONE";
            for (int i = 0; i < group.getChildCount(); i++)
            {
                RadioButton child = (RadioButton) (group.getChildAt(i));
                if (child.isChecked())
                {
                    s = child.getText().toString();
                    break;
                }
            }
            Log.d("devtag", "选中的项目为：" + s);
            return s;
        }
    }
}
