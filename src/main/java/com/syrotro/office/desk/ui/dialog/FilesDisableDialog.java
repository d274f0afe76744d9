/*
 * Removes a batch of files, cloud or local, that the dialog presents along with a not-exists hint.
 * Each file gets its own observable and subscription. A counting callback notifies the group
 * callback and closes the dialog once every file has reported back.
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

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileGroupCallBack;
import com.syrotro.office.desk.adapter.FileItemDeleteCallBack;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesDisableBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class FilesDisableDialog extends DeskDialogFragment {

    private DeskYozoUiDialogFilesDisableBinding binding;
    private List<FileModel> fileModels;

    private FileGroupCallBack groupCallBack;

    public FilesDisableDialog(@NonNull List<FileModel> fileModels, FileGroupCallBack groupCallBack) {
        this.fileModels = fileModels;
        this.groupCallBack = groupCallBack;
    }

    /**
     * Unlike the batch delete, every file, cloud or local, gets its own subscription, so cloud
     * files are deleted by separate requests keyed by a single id.
     */
    private void deleteFile(List<FileModel> fileModels, final FileItemDeleteCallBack itemCallBack) {
        Loger.w("删文件:" + fileModels.size() + "个");
        for (FileModel fe : fileModels) {
            Observable<Boolean> observable;
            if (fe.isCloud()) {
                Loger.w("删云文件:" + fe.getName());
                observable = RemoteDataSourceImpl.getInstance()
                        .deleteCloudFilesById(fe.getFileId())
                        .map(s -> !TextUtils.isEmpty(s));
            } else {
                Loger.w("删本地文件:" + fe.getName());
                // The local deletion is deferred into map, so it runs only when RxSafeHelper
                // subscribes to the stream.
                observable = Observable.just(fe)
                        .map(new Function<FileModel, Boolean>() {
                            @Override
                            public Boolean apply(FileModel fileModel) {
                                return deleteSingleFile(fileModel);
                            }
                        });
            }
            RxSafeHelper.bindOnYoZoUI(observable,
                    new RxSafeObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean value) {
                            super.onNext(value);
                            Loger.d("删除:" + fe.getName() + "-" + value);
                        }

                        @Override
                        public void onRelease() {
                            // Each file is reported in onRelease, once its own stream is released.
                            super.onRelease();
                            itemCallBack.onItemDelete(fe);
                        }
                    });

        }
    }

    private void deleteFiles() {

        FileItemDeleteCallBack itemCallBack = new FileItemDeleteCallBack() {
            // Completion is judged only by the count of reports reaching the list size; there is
            // no progress display or toast.
            int del = 0;

            @Override
            public synchronized void onItemDelete(FileModel fileModel) {
                del++;
                if (del == fileModels.size()) {
                    groupCallBack.onCalled();
                    dismiss();
                }
            }
        };
        deleteFile(fileModels, itemCallBack);
    }


    /**
     * Missing files only have their star and open records cleared and count as deleted; existing
     * files are deleted through FileDataSouceImpl.
     */
    private boolean deleteSingleFile(@NonNull FileModel model) {

        File file = new File(model.getDisplayPath());
        if (!file.exists()) {
            //无效记录要删除
            String displayPath = model.getDisplayPath();
            LocalDataSourceImpl.getInstance().deleteStarData(displayPath);
            LocalDataSourceImpl.getInstance().deleteOpenData(displayPath);
            return true;
        }
        return FileDataSouceImpl.getInstance().deleteFileData(file);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_files_disable, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int i = 0;
        StringBuilder sb = new StringBuilder();
        for (FileModel model : fileModels) {
            i++;
            // Same preview as the delete dialog: at most four names, then one summary line with
            // the total once a fifth file is reached.
            if (i >= 5) {
                sb.append(getString(R.string.yozo_ui_file_name_with_num, "......", fileModels.size()));
                sb.append("\n");
                break;
            }
            sb.append(model.getName()).append("\n");
        }

        // The not-exists hint always follows the name list.
        sb.append(getString(R.string.yozo_ui_home_file_not_exists_hint));
        String content = sb.toString();

        binding.deleteContent.setText(content);

        FilesDisableDialog dialog = this;
        binding.btnTrue.setOnClickListener(v -> {
            deleteFiles();
        });
    }

}
