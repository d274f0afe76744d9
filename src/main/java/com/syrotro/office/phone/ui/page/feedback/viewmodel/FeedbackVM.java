/*
 * Backs the feedback form. Data binding pushes content, category and attachment changes in, and
 * commitFeedback validates them before handing everything to the app repository, which reports
 * through fbResId. Validation returns either a warning text to toast or a fixed success marker.
 * The category starts as the function-recommendation string and is replaced whenever the radio
 * selection changes.
 */
package com.syrotro.office.phone.ui.page.feedback.viewmodel;

import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.IOModule;
import com.syrotro.io.repository.AppRepository;
import com.syrotro.office.phone.MobileApplication;
import com.syrotro.office.phone.R;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.tools.ValidationUtils;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class FeedbackVM extends ViewModel {

    /**
     * Mirrors fbContent's length for a character counter; only onFbContentChanged keeps the two in
     * step.
     */
    public final ObservableInt fbContentLen;
    public final ObservableField<String> fbContent;
    public final ObservableField<String> fbContact;
    private final ObservableField<String> fbCategory;
    public final ObservableList<File> fbFiles;//反馈附件

    /**
     * Passed to the repository on commit as the target for its result; this class never writes it
     * itself.
     */
    public final MutableLiveData<String> fbResId;

    public FeedbackVM() {
        fbContentLen = new ObservableInt();
        fbContent = new ObservableField<>();
        fbContact = new ObservableField<>();
        fbCategory = new ObservableField<>();
        fbCategory.set(MobileApplication.getInstance().getString(R.string.yozo_ui_function_recommend));
        fbFiles = new ObservableArrayList<>();
        fbResId = new MutableLiveData<>();
    }

    /**
     * 返回提示语
     */
    private String validate() {
        //内容校验
        if (TextUtils.isEmpty(fbContent.get()))
            return MobileApplication.getContext().getString(R.string.yozo_warning_pls_edit_feedback_content);

        //联系方式校验
        if (TextUtils.isEmpty(fbContact.get())) {
            return MobileApplication.getContext().getString(R.string.yozo_warning_pls_edit_feedback_contact);
        } else {
            // Contact must be non-empty and pass either the email check or the phone check; for
            // example, a plain name fails both and yields the contact-error warning.
            if (!ValidationUtils.isEmail(fbContact.get()) && !ValidationUtils.isPhoneNumber(fbContact.get())) {
                return MobileApplication.getContext().getString(R.string.yozo_warning_feedback_contact_error);
            }
        }

        //附件校验
        if (!fbFiles.isEmpty()) {
            //是否包含不支持的文件格式
            boolean containsExe = FileUtil.filterFeedbackUploadFiles(fbFiles.toArray(new File[0]));
            // A true result stops validation here, so an unsupported format is reported before any
            // size problem.
            if (containsExe)
                return MobileApplication.getContext().getString(R.string.yozo_warning_attachment_format_not_supported);

            //附件总大小超过 200
            if (FileUtil.calculateFileSize(fbFiles.toArray(new File[0])) > 200)
                return MobileApplication.getContext().getString(R.string.yozo_warning_attachment_size_exceeds_limit);
        }

        // commitFeedback compares against this exact marker, and any other returned string is
        // treated as a warning message to show.
        return "VALIDATE_OK";
    }

    /**
     * 提交反馈
     */
    public void commitFeedback() {
        String result = validate();
        if (result.equals("VALIDATE_OK")) {
            // When transport is unavailable nothing is sent and no message is shown.
            if (NetWorkCheckUtil.isTransportEnabled()) {

                AppRepository.getInstance().commitFeedback(fbResId, fbCategory.get(), fbContent.get(), fbContact.get(), IOModule.VERSION_NAME, IOModule.FLAVOR, fbFiles);
            }
        } else {
            ToastUtil.showShort(result);
        }
    }

    /**
     * The signature matches a text-changed binding; only content is used, while start, before and
     * count are ignored.
     */
    public void onFbContentChanged(CharSequence content, int start, int before, int count) {
        fbContent.set(content.toString());
        fbContentLen.set(content.length());
    }

    public void onFbTypeChanged(RadioGroup radioGroup, int checkedId) {
        fbCategory.set(CategoryType.getCategory(checkedId));
    }

    /**
     * Replaces the attachment list rather than appending, so each pick defines the full set of
     * files.
     */
    public void prepareUploadFile(List<File> newFiles) {
        fbFiles.clear();
        fbFiles.addAll(newFiles);
    }

    private static class CategoryType {

        /**
         * Maps a radio button id to its localized category label. An unknown id yields the literal
         * NONE, which would then be sent as the category.
         */
        static String getCategory(int checkedId) {
            if (checkedId == R.id.funcRg) {
                return MobileApplication.getContext().getString(R.string.yozo_ui_function_recommend);
            } else if (checkedId == R.id.contentRg) {
                return MobileApplication.getContext().getString(R.string.yozo_ui_content_recommend);
            } else if (checkedId == R.id.bugFbRg) {
                return MobileApplication.getContext().getString(R.string.yozo_ui_bug_feedback);
            } else if (checkedId == R.id.otherRg) {
                return MobileApplication.getContext().getString(R.string.yozo_ui_other);
            }
            return "NONE";
        }

    }
}
