/*
 * Collects user feedback with optional attachments. onCreate binds FeedbackVM and a ClickProxy to
 * the layout and builds the attachment bottom sheet once. The sheet offers two routes: an image
 * picker under request code 1002 and LocalFileChooseActivity under request code 1001.
 * onActivityResult turns either result into a list of Files and passes it to prepareUploadFile.
 * The toolbar's end button opens the feedback history.
 */
package com.syrotro.office.phone.ui.page.feedback.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.GlideLoadEngine;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityFeedbackBinding;
import com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM;
import com.syrotro.tools.BitmapUtils;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.FileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedbackActivity extends BaseActivity {

    private FeedbackVM vm;
    private ActivityFeedbackBinding binding;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setLifecycleOwner(this);
        vm = ViewModelProviders.of(this).get(FeedbackVM.class);
        binding.setVm(vm);
        // The layout's click bindings call the ClickProxy methods.
        binding.setClick(new ClickProxy());

        binding.toolbar.setOnEndClick(view -> FbHistoryActivity.load(FeedbackActivity.this));

        // The resId value is not used; each emission only inflates the ViewStub.
        vm.fbResId.observe(this, resId -> {
            Objects.requireNonNull(binding.viewStub.getViewStub())
                    .inflate();
        });
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.cl_top_module_container);
        inflateBottomSheetDialogView();

        binding.contactEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The padding is shown first, and the scroll is posted, so the scroll runs after
                // layout has taken in the newly visible padding.
                binding.paddingB.setVisibility(View.VISIBLE);
                new Handler().post(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN));
            } else {
                binding.paddingB.setVisibility(View.GONE);
            }
        });
    }

    public class ClickProxy {
        public void commitFeedback() {
            vm.commitFeedback();
        }

        public void showBottomSheetDialog() {
            // Depends on inflateBottomSheetDialogView having run in onCreate; before that the
            // dialog field is null.
            bottomSheetDialog.show();
        }
    }


    /**
     * Each option launches its picker and then dismisses the sheet. The result returns later
     * through onActivityResult with that option's request code.
     */
    private void inflateBottomSheetDialogView() {
        View contentView = View.inflate(this, R.layout.layout_feedback_bottom_sheet, null);
        final View photoSec = contentView.findViewById(R.id.photo_sec);
        final View fileSec = contentView.findViewById(R.id.file_sec);

        photoSec.setOnClickListener(v -> {
            // Allows up to 9 images without camera capture. The result arrives with request code
            // 1002.
            Matisse.from(FeedbackActivity.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .capture(false)
                    .showSingleMediaType(true)
                    .maxSelectable(9)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new GlideLoadEngine())
                    .thumbnailScale(0.8f)
                    .forResult(1002);

            bottomSheetDialog.dismiss();
        });

        fileSec.setOnClickListener(v -> {
            Intent intent = new Intent(FeedbackActivity.this, LocalFileChooseActivity.class);
            // The request code also goes in as an extra, because LocalFileChooseActivity only
            // allows a file to be selected when this extra equals 1001.
            intent.putExtra("REQUEST_STR_FROM_FEEDBACK", 1001);
            startActivityForResult(intent, 1001);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(contentView);
        // design_bottom_sheet is the container of the material bottom sheet. Setting it to
        // expanded shows the whole sheet at once instead of a peek height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The file chooser returns zero or one path under "FILE_PATHS", so this loop builds at
            // most one File.
            List<String> stringArrayListExtra = data.getStringArrayListExtra("FILE_PATHS");
            Loger.d(stringArrayListExtra.get(0));
            int size = stringArrayListExtra.size();
            List<File> files = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                files.add(new File(stringArrayListExtra.get(i)));
            }
            vm.prepareUploadFile(files);
        }
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Each picked URI is compressed to a bitmap and saved as a file before upload.
            List<Uri> obtainResult = Matisse.obtainResult(data);
            Loger.d(obtainResult.get(0).toString());
            int size = obtainResult.size();
            List<File> files = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                // An image that fails to decode or save is logged, skipped and reported to the
                // user. The list can then be shorter than the selection, or empty.
                try {
                    files.add(FileUtil.saveBitmap(Objects.requireNonNull(BitmapUtils.getCompressBitmapFromUri(this,
                            obtainResult.get(i)))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: 3 images are picked and 1 fails, so files holds 2 < 3. The toast is shown,
            // and the 2 remaining files are still passed on.
            if (files.size() < size) {
                Toast.makeText(this, "Some images could not be added", Toast.LENGTH_SHORT).show();
            }

            vm.prepareUploadFile(files);
        }

    }

}
