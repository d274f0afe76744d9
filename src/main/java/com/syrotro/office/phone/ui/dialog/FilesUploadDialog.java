/*
 * Shows the files to upload as rows and uploads them all to the folder in uploadParam once the
 * user confirms. onViewCreated wraps each FileModel in a ManagerMultFileModel and hands that list
 * to MultiFilesManagerAdapter. upload() turns the same list into one Rx stream. Each file's
 * progress, start, success and failure are posted to its row through RxSafeHelper.runUI, and the
 * observer only gathers an overall failure flag. The flag picks the summary text and rebinds the
 * buttons. uploadParam comes only from setContent, and upload reads its folderId.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.model.ManagerMultFileModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.MultiFilesManagerAdapter;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesUploadBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files to upload with a progress row for each. setContent must be called before the
 * view is created, because onViewCreated iterates fileModelList; a dialog the system recreates
 * without it (null list) closes itself.
 */
public class FilesUploadDialog extends DialogFragment {

    /**
     * Created in onCreateView. Every other method reads views through it, so they all need the
     * view to exist first.
     */
    PhoneYozoUiDialogFilesUploadBinding mBinding;

    private List<FileModel> fileModelList;
    private ManagerMultFileModel.UploadParam uploadParam;

    /**
     * One row state per file. It is filled in onViewCreated and shared by the adapter, the upload
     * stream and the cancel handler, so a row change made here shows in the list.
     */
    List<ManagerMultFileModel> models = new ArrayList<>();

    /**
     * Switches the dialog to its uploading state, hiding confirm and relabelling cancel. flatMap
     * subscribes to every file's upload without waiting for the previous one, so uploads overlap
     * and results arrive in completion order, not list order.
     */
    private void upload() {
        mBinding.tvContent.setText(R.string.yozo_ui_uploading);
        mBinding.btnTrue.setVisibility(View.GONE);
        mBinding.btnCancel.setText(R.string.yozo_ui_upload_cancel);
        FilesUploadDialog dialog = this;
        RxSafeHelper.bindOnUI(Observable.fromIterable(models).flatMap(model -> {
            FileModel fileModel = model.getFileModel();
            File file = new File(fileModel.getDisplayPath());
            String fileName = fileModel.getName();

            Loger.i("开始upload" + fileModel.getDisplayPath());
            // The row is marked started on the UI thread before its request is built.
            RxSafeHelper.runUI(model::start);
            // The progress callback forwards only percent to the row. The result code is mapped as
            // follows: "0" succeeds, "7" fails with the capacity message, and any other code fails
            // with the generic message. For example, code "7" gives success=false with the
            // not-enough-capacity text.
            return Observable.zip(RemoteDataSourceImpl.getInstance().uploadFileModify(file, uploadParam.folderId, null, fileName, (percent, current, total) -> RxSafeHelper.runUI(() -> model.loading(percent))).map(code -> {
                UploadItemResponse itemResponse = new UploadItemResponse();
                if ("0".equals(code)) {
                    itemResponse.success = true;
                    itemResponse.message = "success";
                } else if ("7".equals(code)) {
                    itemResponse.success = false;
                    itemResponse.message = IOModule.getContext().getString(R.string.yozo_ui_file_capacity_is_not_enough);
                } else {
                    itemResponse.success = false;
                    itemResponse.message = IOModule.getContext().getString(R.string.yozo_ui_file_upload_fail);
                }
                return itemResponse;
            }).onErrorReturn(e -> {
                e.printStackTrace();
                UploadItemResponse itemResponse = new UploadItemResponse();
                itemResponse.success = false;
                itemResponse.message = e.getMessage();
                return itemResponse;
            }), Observable.just(model), (uploadItemResponse, managerMultFileModel) -> {
                Runnable runnable;
                if (!uploadItemResponse.success) {
                    Loger.e("失败:" + uploadItemResponse.message);
                    runnable = managerMultFileModel::failed;
                } else {
                    runnable = managerMultFileModel::success;
                }
                RxSafeHelper.runUI(runnable);
                return uploadItemResponse;
            });
        }), new Observer<UploadItemResponse>() {
            // Set by any failed item or by a stream error, and read in onComplete to choose the
            // summary text.
            private boolean hasError;

            @Override
            public void onSubscribe(Disposable d) {
                // The cancel button is rebound here once the subscription exists. Disposing stops
                // the uploads still running, every row gets cancel() whatever its state, and only
                // the confirm button is left, now bound to dismiss.
                mBinding.btnCancel.setOnClickListener(v1 -> {
                    d.dispose();
                    for (ManagerMultFileModel model : models) {
                        model.cancel();
                    }
                    mBinding.tvContent.setText(R.string.yozo_ui_canceled);
                    mBinding.btnCancel.setVisibility(View.INVISIBLE);
                    mBinding.btnTrue.setVisibility(View.VISIBLE);
                    mBinding.btnTrue.setOnClickListener(v -> dismiss());
                });
            }

            @Override
            public void onNext(UploadItemResponse response) {
                Loger.i("onNext:" + response);
                if (!response.success) {
                    hasError = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hasError = true;
            }

            @Override
            public void onComplete() {
                // For example, with three files where one returns "7", hasError is true and the
                // fail text shows even though two files succeeded.
                mBinding.tvContent.setText(hasError ? R.string.yozo_ui_file_upload_fail : R.string.yozo_ui_file_upload_success);
                mBinding.btnCancel.setOnClickListener(v12 -> dismiss());
                mBinding.btnCancel.setVisibility(View.INVISIBLE);
                mBinding.btnTrue.setOnClickListener(v -> dismiss());
                mBinding.btnTrue.setVisibility(View.VISIBLE);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_files_upload, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With this set, back press and outside taps do not close the dialog, so only the buttons
        // do.
        setCancelable(false);
        if (fileModelList == null) {
            dismiss();
            return;
        }
        for (FileModel fileModel : fileModelList) {
            models.add(ManagerMultFileModel.of(fileModel));
        }
        MultiFilesManagerAdapter adapter = new MultiFilesManagerAdapter(getContext(), models);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mBinding.tvContent.setText(R.string.yozo_ui_ensure_to_upload);
        mBinding.btnTrue.setVisibility(View.VISIBLE);
        // Before upload starts, cancel just closes the dialog. upload() later replaces that
        // listener with the dispose-and-cancel one.
        mBinding.btnTrue.setOnClickListener(v -> upload());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Package-private and returns this for chaining before show. Both values live only in fields
     * and are not written to any Bundle.
     */
    FilesUploadDialog setContent(@NonNull List<FileModel> fileModelList, ManagerMultFileModel.UploadParam uploadParam) {
        this.fileModelList = fileModelList;
        this.uploadParam = uploadParam;
        setCancelable(false);
        return this;
    }

    /**
     * Outcome of one file. The message is "success", a localized failure string, or an exception
     * message. toString is used for logging, for example "success:false_" followed by the message.
     */
    class UploadItemResponse {
        boolean success;
        private String message;

        private UploadItemResponse() {
        }

        @NonNull
        @Override
        public String toString() {
            return "success:" + success + "_" + message;
        }
    }
}
