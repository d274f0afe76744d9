/*
 * Shows a confirmation dialog listing cloud files, then downloads them all once the user confirms,
 * with per-file progress in a RecyclerView. The caller supplies FileModel items through
 * setDownLoadList before the dialog is shown. onViewCreated wraps each item in a
 * ManagerMultFileModel that both the adapter and the download stream use. downLoad merges one
 * download stream per file, reports each file's start, progress and outcome to its row on the UI
 * thread, and feeds a true or false result per file into an observer that tracks whether any file
 * failed. The cancel button is rebound at each stage: first plain dismiss, then abort, then close.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.FileDataLoadTask;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.MultiFilesManagerAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesDownloadBinding;
import com.syrotro.office.model.ManagerMultFileModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesDownloadDialog extends DeskDialogFragment {
    DeskYozoUiDialogFilesDownloadBinding mBinding;
    /**
     * Row models given to the adapter and iterated by the download stream, the cancel handler and
     * completion, so state changes made on these instances are the ones the rows are built from.
     */
    List<ManagerMultFileModel> models = new ArrayList<>();
    private List<FileModel> fileModelList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_files_download, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setDownLoadList must be called before the view is created; a dialog the system recreates
        // without it (null list) closes itself. An empty list completes at once and reports success.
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


        mBinding.tvContent.setText(R.string.yozo_ui_ensure_to_download);
        mBinding.btnTrue.setVisibility(View.VISIBLE);
        mBinding.btnTrue.setOnClickListener((v) -> downLoad());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
    }


    /**
     * Returns this so the call can be chained. The list is read only in onViewCreated, so it has
     * to be set before the view is created.
     */
    public FilesDownloadDialog setDownLoadList(List<FileModel> models) {
        fileModelList = models;
        return this;
    }


    private void downLoad() {
        // Switches to the in-progress state before any download starts. Hiding the confirm button
        // means it cannot be tapped to start a second run.
        mBinding.tvContent.setText(R.string.yozo_ui_downloading);
        mBinding.btnTrue.setVisibility(View.GONE);
        mBinding.btnCancel.setText(R.string.yozo_ui_download_cancel);
        RxSafeHelper.bindOnUI(Observable.fromIterable(models)
                .flatMap(manageMultFileModel -> {
                    FileModel fileModel = manageMultFileModel.getFileModel();
                    Loger.i("开始down" + "Load" + fileModel.getDisplayPath());
                    // Row updates are posted through RxSafeHelper.runUI because this lambda and
                    // the progress callback are not guaranteed to run on the UI thread.
                    RxSafeHelper.runUI(() -> {
                        manageMultFileModel.start();
                    });
                    return Observable.zip(RemoteDataSourceImpl.getInstance().downloadFileByFileIdManualMode(fileModel.getFileId(), (progress, current, total) -> {
                        RxSafeHelper.runUI(() -> {
                            manageMultFileModel.loading(progress);
                        });
                    }).onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        Loger.e("失败:" + throwable.getMessage());
                        return "";
                    }), Observable.just(manageMultFileModel), (path, part) -> {
                        if (TextUtils.isEmpty(path)) {
                            RxSafeHelper.runUI(part::failed);
                            return false;
                        } else {
                            RxSafeHelper.runUI(part::success);
                            return true;
                        }
                    });
                }), new Observer<Boolean>() {
            // Set by any false result or stream error, and read once in onComplete to pick the
            // final message.
            private boolean hasError;


            @Override
            public void onSubscribe(Disposable d) {
                // Replaces the cancel button's dismiss action for the duration of the run.
                // Disposing stops further results and no onComplete follows, so this handler
                // itself marks every row cancelled, shows the final state and rebinds the confirm
                // button to dismiss.
                mBinding.btnCancel.setOnClickListener(v -> {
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
            public void onNext(Boolean integer) {
                Loger.i("onNext:" + integer);
                if (!integer) {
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
                // Reads the chosen download folder, falling back to
                // BaseFileConfig.CLOUD_DOWN_PATH, and asks the media scanner to index each
                // expected file there. For example, folder /sdcard/Down and name a.docx give
                // /sdcard/Down/a.docx. This runs for every row, whether or not its download
                // succeeded.
                String sp = SharedPreferencesUtil.getInstance(IOModule.getContext())
                        .getSP("sp_manual_cloud_down_path", BaseFileConfig.CLOUD_DOWN_PATH);
                for (ManagerMultFileModel part : models) {
                    String sb = sp + File.separator +
                            part.getFileModel().getName();
                    FileDataLoadTask.refreshMediaScanner(IOModule.getContext(), sb);
                }
                if (hasError) {
                    mBinding.tvContent.setText(R.string.yozo_ui_download_fail);
                } else {
                    mBinding.tvContent.setText(R.string.yozo_ui_download_success);
                }
                mBinding.btnCancel.setOnClickListener(v -> {
                    dismiss();
                });
                // From here on both buttons dismiss, but only the confirm button stays visible.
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
}
