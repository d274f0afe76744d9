/*
 * Builds the feedback form screen and gathers attachments for it. Picker results come back through
 * onActivityResult: code 1001 carries local file paths, and code 1002 carries images from Matisse,
 * which are compressed and saved to files. Both lists go to the view model's prepareUploadFile.
 * The guideline that splits the layout is set on creation and again on each configuration change.
 * The title bar's end action opens the history list, using the mini variant on mini pads.
 */
package com.syrotro.office.desk.ui.page.feedback;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.desk.databinding.DeskActivityFeedbackBinding;
import com.syrotro.office.desk.ui.dialog.SelectUploadFileDialog;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.BitmapUtils;
import com.syrotro.office.home.vm.FeedbackVM;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.widget.TitleBar;
import com.syrotro.utils.FileUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedbackActivity extends BaseActivity {

    private DeskActivityFeedbackBinding dataBinding;
    private FeedbackVM vm;
    /**
     * Label for the title bar's end action, which opens the history list.
     */
    private final ObservableField<String> endTitle = new ObservableField<>(TemplateApp.INSTANCE.getString(R.string.yozo_ui_history));

    /**
     * Sets the guideline to 0.62 of the layout in landscape and 0.9 in portrait; any other
     * orientation value leaves it unchanged, and nothing happens before the binding exists.
     */
    private void initOrientation(Configuration configuration) {
        if (dataBinding != null) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dataBinding.lineGoldenSection.setGuidelinePercent(0.62F);
            } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                dataBinding.lineGoldenSection.setGuidelinePercent(0.9F);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 is the request code that LocalFileChooseActivity checks; that screen returns
        // its selection as path strings under FILE_PATHS.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //文件选取
            final List<String> filePathList = data.getStringArrayListExtra("FILE_PATHS");
            Loger.d(filePathList.get(0));
            int filePathListSize = filePathList.size();
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < filePathListSize; i++) {
                fileList.add(new File(filePathList.get(i)));
            }
            vm.prepareUploadFile(fileList);
        }
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<Uri> uriList = Matisse.obtainResult(data);
            Loger.d(uriList.get(0).toString());
            int size = uriList.size();
            List<File> fileList = new ArrayList<>();
            int failedCount = 0;
            // Each image is handled on its own: a compression or save error, including a null
            // bitmap rejected by requireNonNull, is counted and skipped. For example, three images
            // with one failure give a toast reporting 1, and two files go to upload.
            for (int i = 0; i < size; i++) {
                try {
                    Bitmap bitmap = BitmapUtils.getCompressBitmapFromUri(this, uriList.get(i));
                    File file = FileUtil.saveBitmap(Objects.requireNonNull(bitmap));
                    fileList.add(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    failedCount++;
                }
            }
            if (failedCount > 0) {
                Toast.makeText(this, failedCount + " image(s) could not be added", Toast.LENGTH_SHORT).show();
            }
            vm.prepareUploadFile(fileList);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initOrientation(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, com.syrotro.office.desk.R.layout.desk_activity_feedback);
        initOrientation(getResources().getConfiguration());
        vm = ViewModelProviders.of(this).get(FeedbackVM.class);
        dataBinding.setVm(vm);
        dataBinding.setClick(new ClickProxy());
        // The emitted resource id is not used; each emission only inflates the stub.
        vm.fbResId.observe(this, resId -> Objects.requireNonNull(dataBinding.viewStub.getViewStub()).inflate());

        dataBinding.setTitleBarCallback(TitleBar.Builder.build(this,
                getString(com.syrotro.office_template.R.string.yozo_ui_feedback_title),
                endTitle, ContextCompat.getColor(this, com.syrotro.office_template.R.color.c_1e6aab),
                () -> {
                    startActivity(new Intent(this, DeviceInfo.isMiniPad() ? FbHistoryActivityMini.class : FbHistoryActivity.class));
                }));
    }

    /**
     * Click handlers bound to the layout through setClick.
     */
    public class ClickProxy {

        public void commitFeedback() {
            // Hides the soft keyboard for the focused view, then hands submission to the view
            // model.
            InputUtil.hideInput(FeedbackActivity.this.getBaseContext(), getCurrentFocus());
            vm.commitFeedback();
        }

        public void showBottomSheetDialog() {
            new SelectUploadFileDialog(FeedbackActivity.this).show(getSupportFragmentManager(), null);
        }
    }
}
