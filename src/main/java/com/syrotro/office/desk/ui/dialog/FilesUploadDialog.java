/*
 * Shows a confirmation dialog listing local files and, once confirmed, uploads each one into the
 * folder given by the caller's UploadParam, with per-file progress in a RecyclerView. setContent
 * must be called before the view is created. onViewCreated wraps each FileModel in a
 * ManagerMultFileModel that is shared by the adapter and the upload stream. upload merges one
 * upload per file, maps the server's string result to an UploadItemResponse and marks the file's
 * row. It then hands the response to an observer that toasts each failure and shows an overall
 * result at the end. The cancel button is rebound from plain dismiss, to abort, to close.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.MultiFilesManagerAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesUploadBinding;
import com.syrotro.office.model.ManagerMultFileModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesUploadDialog extends DeskDialogFragment {

    DeskYozoUiDialogFilesUploadBinding mBinding;
    List<ManagerMultFileModel> models = new ArrayList<>();
    private List<FileModel> fileModelList;
    private ManagerMultFileModel.UploadParam uploadParam;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_files_upload, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A system-recreated instance never had setContent called on it, so it has no list and
        // closes at once. An empty list completes immediately and shows success.
        if (fileModelList == null) {
            dismiss();
            return;
        }
        for (FileModel param : fileModelList) {
            models.add(ManagerMultFileModel.of(param));
        }
        MultiFilesManagerAdapter adapter = new MultiFilesManagerAdapter(getContext(), models);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        mBinding.tvContent.setText(R.string.yozo_ui_ensure_to_upload);
        mBinding.btnTrue.setVisibility(View.VISIBLE);
        mBinding.btnTrue.setOnClickListener((v) -> upload());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
    }


    /**
     * Package-private and chainable. It also makes the dialog non-cancelable right away, before it
     * is shown, and its folderId becomes the target folder for every file in the list.
     */
    FilesUploadDialog setContent(@NonNull List<FileModel> models, ManagerMultFileModel.UploadParam uploadParam) {
        fileModelList = models;
        this.uploadParam = uploadParam;
        setCancelable(false);
        return this;
    }


    private void upload() {
        // Moves to the in-progress state. Hiding the confirm button prevents a second upload run
        // from being started.
        mBinding.tvContent.setText(R.string.yozo_ui_uploading);
        mBinding.btnTrue.setVisibility(View.GONE);
        mBinding.btnCancel.setText(R.string.yozo_ui_upload_cancel);
        RxSafeHelper.bindOnUI(Observable.fromIterable(models)
                .flatMap(manageMultFileModel -> {

                    FileModel fileModel = manageMultFileModel.getFileModel();
                    // The display path is read as a local file path, and the file's name becomes
                    // the remote file name.
                    File uploadFile = new File(fileModel.getDisplayPath());
                    String remoteFileName = fileModel.getName();

                    Loger.i("开始up" + "load" + fileModel.getDisplayPath());
                    RxSafeHelper.runUI(() -> {
                        manageMultFileModel.start();
                    });
                    // Passes null as the third argument. Progress for each file is posted to its
                    // row on the UI thread.
                    return Observable.zip(RemoteDataSourceImpl.getInstance().uploadFileModify(uploadFile,
                            uploadParam.folderId, null, remoteFileName, (progress, current, total) -> {
                                RxSafeHelper.runUI(() -> {
                                    manageMultFileModel.loading(progress);
                                });
                            }).map(s -> {
                        UploadItemResponse item = new UploadItemResponse();
                        if ("0".equals(s)) {
                            item.success = true;
                            item.message = "success";
                        } else if ("7".equals(s)) {
                            item.success = false;
                            item.message = IOModule.getContext().getString(R.string.yozo_ui_file_capacity_is_not_enough);
                        } else {
                            item.success = false;
                            item.message = IOModule.getContext().getString(R.string.yozo_ui_file_upload_fail);
                        }
                        return item;
                    }).onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        UploadItemResponse item = new UploadItemResponse();
                        item.success = false;
                        item.message = throwable.getMessage();
                        return item;
                    }), Observable.just(manageMultFileModel), (path, part) -> {
                        if (!path.success) {
                            Loger.e("失败:" + path.message);
                            RxSafeHelper.runUI(part::failed);
                        } else {
                            RxSafeHelper.runUI(part::success);
                        }
                        return path;
                    });
                }), new Observer<UploadItemResponse>() {
            // Becomes true on any failed response or stream error; onComplete reads it to choose
            // the summary text.
            private boolean hasError;


            @Override
            public void onSubscribe(Disposable d) {
                // During the run the cancel button aborts instead of dismissing. No onComplete
                // arrives after dispose, so this handler sets the cancelled rows and the final
                // buttons itself.
                mBinding.btnCancel.setOnClickListener(v -> {
                    //中断接收
                    d.dispose();
                    for (ManagerMultFileModel part : models) {
                        part.cancel();
                    }
                    mBinding.tvContent.setText(R.string.yozo_ui_canceled);
                    mBinding.btnCancel.setVisibility(View.INVISIBLE);
                    mBinding.btnTrue.setVisibility(View.VISIBLE);
                    mBinding.btnTrue.setOnClickListener(v1 -> {
                        dismiss();
                    });
                });

            }

            @Override
            public void onNext(UploadItemResponse integer) {
                Loger.i("onNext:" + integer);
                // Each failed file gets its own toast with its own message, so several failures
                // give several toasts.
                if (!integer.success) {
                    hasError = true;
                    ToastUtil.showShort(integer.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hasError = true;
            }

            @Override
            public void onComplete() {
                if (hasError) {
                    mBinding.tvContent.setText(R.string.yozo_ui_file_upload_fail);
                } else {
                    mBinding.tvContent.setText(R.string.yozo_ui_file_upload_success);
                }
                mBinding.btnCancel.setOnClickListener(v -> {
                    dismiss();
                });
                // From here on both buttons dismiss, and only the confirm button remains visible.
                mBinding.btnCancel.setVisibility(View.INVISIBLE);
                mBinding.btnTrue.setOnClickListener(v -> {
                    dismiss();
                });
                mBinding.btnTrue.setVisibility(View.VISIBLE);

            }
        });
    }


    @Override
    protected void setDeskDialogFragmentCancelable() {
        setCancelable(false);
    }

    /**
     * Per-file result carried from the upload stream to the observer. It is an inner, non-static
     * class and is constructed only inside this dialog.
     */
    class UploadItemResponse {
        boolean success;
        String message;

        private UploadItemResponse() {
        }

        @NonNull
        @Override
        public String toString() {
            // Used by the onNext log; for example, a capacity failure prints success:false_
            // followed by the message.
            return "success:" + success + "_" + message;
        }
    }
}
