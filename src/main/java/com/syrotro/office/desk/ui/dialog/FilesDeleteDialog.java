/*
 * Confirms and carries out the deletion of a batch of files, splitting them into one cloud request
 * for all cloud items and a per-item stream for local ones. The dialog previews the first few
 * names. An item callback counts each reported deletion, drives a progress bar for large batches,
 * and notifies the group callback and closes the dialog once every item has been counted.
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

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileGroupCallBack;
import com.syrotro.office.desk.adapter.FileItemDeleteCallBack;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesDeleteBinding;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesDeleteDialog extends DeskDialogFragment {

    private DeskYozoUiDialogFilesDeleteBinding binding;
    private List<FileModel> fileModels;

    private FileGroupCallBack groupCallBack;

    public FilesDeleteDialog(@NonNull List<FileModel> fileModels, FileGroupCallBack groupCallBack) {
        this.fileModels = fileModels;
        this.groupCallBack = groupCallBack;
    }

    /**
     * Cloud and local items follow separate paths, but both report through the same itemCallBack,
     * whose counter decides when the whole batch is finished.
     */
    private void deleteFile(List<FileModel> fileModels, final FileItemDeleteCallBack itemCallBack) {
        Loger.w("删文件:" + fileModels.size() + "个");
        List<FileModel> cloudList = new ArrayList<>();
        List<FileModel> localList = new ArrayList<>();
        for (FileModel fe : fileModels) {
            if (fe.isCloud()) {
                cloudList.add(fe);
            } else {
                localList.add(fe);
            }
        }
        if (!cloudList.isEmpty()) {
            StringBuilder fileIds = new StringBuilder();
            for (FileModel fe : cloudList) {
                fileIds.append(fe.getFileId()).append(",");
                Loger.i("+删云文件:" + fe.getName());
            }
            // The trimmed id string is kept in finalS only for the log line in onNext.
            String S = fileIds.toString();
            if (S.endsWith(",")) {
                S = S.substring(0, S.length() - 1);
            }
            Loger.w("删云文件ids:" + S);
            String finalS = S;
            RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().deleteCloudFilesById(fileIds.toString())
                    .map(s -> !TextUtils.isEmpty(s)),
                    new RxSafeObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean value) {
                            super.onNext(value);
                            Loger.d("删除:" + finalS + "-" + value);
                        }

                        @Override
                        public void onRelease() {
                            super.onRelease();
                            // Cloud items are reported to the callback one by one only after the
                            // single batch request has been released.
                            for (FileModel fileModel : cloudList) {
                                itemCallBack.onItemDelete(fileModel);
                            }
                        }
                    });
        }
        if (!localList.isEmpty()) {
            FilesDeleteDialog dialog = this;
            // Local files are deleted one at a time inside map as the stream emits them, and each
            // one reaches onNext and the callback after its deletion attempt returns.
            RxSafeHelper.bindOnYoZoUI(Observable.fromIterable(localList)
                    .map(fileModel -> {
                        dialog.deleteSingleFile(fileModel);
                        return fileModel;
                    }), new RxSafeObserver<FileModel>() {
                @Override
                public void onNext(FileModel value) {
                    super.onNext(value);
                    Loger.d("删除:" + value.getName());
                    itemCallBack.onItemDelete(value);
                }

                @Override
                public void onRelease() {
                    super.onRelease();
                }
            });
        }
    }

    private void deleteFiles() {
        // Swaps the prompt for a wait message and hides cancel so the batch cannot be abandoned
        // after it has started.
        binding.tvContent.setText(R.string.pls_wait);
        binding.btnCancel.setVisibility(View.GONE);
        FileItemDeleteCallBack itemCallBack = new FileItemDeleteCallBack() {
            // Counts reported items across both the cloud and the local paths; synchronized keeps
            // the increment and the completion check under one lock.
            int del = 0;
            private int minUpdateProgressSize = 50;

            @Override
            public synchronized void onItemDelete(FileModel fileModel) {
                del++;
                // Progress is shown only for batches of 50 or more and uses integer math, so 25 of
                // 60 done gives 2500 / 60 = 41.
                if (fileModels.size() >= minUpdateProgressSize) {
                    float progress = del * 100 / fileModels.size();
                    updateProgress((int) progress);
                }
                // The size of the whole batch is the finish line, so success is announced only
                // after every cloud and local item has been reported.
                if (del == fileModels.size()) {
                    ToastUtil.showShort(getString(R.string.yozo_ui_home_opt_success));
                    groupCallBack.onCalled();
                    WriteActionLog.onEvent(getActivity(), "HOME_FILE_DELET_RECNET");
                    dismiss();
                }
            }
        };
        deleteFile(fileModels, itemCallBack);
    }


    /**
     * A path with no file behind it counts as deleted after its star and open records are removed;
     * an existing file is left to FileDataSouceImpl.deleteFileData.
     */
    private boolean deleteSingleFile(@NonNull FileModel model) {

        String displayPath = model.getDisplayPath();
        File file = new File(displayPath);
        if (!file.exists()) {
            //无效记录要删除
            LocalDataSourceImpl.getInstance().deleteStarData(displayPath);
            LocalDataSourceImpl.getInstance().deleteOpenData(displayPath);
            return true;
        }
        return FileDataSouceImpl.getInstance().deleteFileData(file);
    }

    private void updateProgress(int p) {
        // The progress bar appears only on the first update, so small batches never show it.
        if (binding.progressBar.getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.progressBar.setProgress(p);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_files_delete, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int i = 0;
        StringBuilder sb = new StringBuilder();
        for (FileModel model : fileModels) {
            i++;
            // Lists the first four names; on reaching the fifth, it adds one summary line with the
            // total count and stops, so 7 files show 4 names plus that line.
            if (i >= 5) {
                sb.append(getString(R.string.yozo_ui_file_name_with_num, "......", fileModels.size()));
                sb.append("\n");
                break;
            }
            sb.append(model.getName()).append("\n");
        }
        String content = sb.toString();

        binding.deleteContent.setText(content);

        FilesDeleteDialog dialog = this;
        binding.btnTrue.setOnClickListener(v -> {
            deleteFiles();
        });

        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());

    }

}
