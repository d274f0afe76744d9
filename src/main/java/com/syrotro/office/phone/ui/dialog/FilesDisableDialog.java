/*
 * Shows a dialog naming files that no longer exist, followed by a hint. On confirm it removes each
 * file and counts the finished ones until all are done. The list and a group callback come from
 * the constructor, and the confirm button calls deleteFiles. deleteFile then starts one request
 * per file: cloud files by id, local files through deleteSingleFile. Each result posts a work_del
 * task event to app-wide live data, and when the count reaches the list size the group callback
 * fires and the dialog dismisses itself.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.Interface.FileGroupCallBack;
import com.syrotro.office.phone.Interface.FileItemDeleteCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesDisableBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class FilesDisableDialog extends DialogFragment {
    private PhoneYozoUiDialogFilesDisableBinding binding;
    private List<FileModel> fileModels;
    private FileGroupCallBack groupCallBack;

    /**
     * Used when Android recreates the fragment; fileModels stays null and onViewCreated dismisses.
     */
    public FilesDisableDialog() {
    }

    public FilesDisableDialog(@NonNull List<FileModel> fileModels, FileGroupCallBack groupCallBack) {
        this.fileModels = fileModels;
        this.groupCallBack = groupCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_files_disable, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fileModels == null) {
            dismiss();
            return;
        }
        int deleteSize = 5;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // List the first names only, then a summary line with the total count
        for (FileModel fileModel : fileModels) {
            // With a limit of 5 and pre-increment, at most four names are shown. With 7 files,
            // names one to four are listed, and the fifth pass writes the summary with 7 and
            // stops.
            if (++i >= deleteSize) {
                builder.append(getString(R.string.yozo_ui_file_name_with_num, "......", fileModels.size()));
                builder.append("\n");
                break;
            } else {
                builder.append(fileModel.getName());
                builder.append("\n");
            }
        }
        // The hint is appended after the names in every case, even when no summary line was
        // written.
        builder.append(getString(R.string.yozo_ui_home_file_not_exists_hint));
        binding.deleteContent.setText(builder.toString());
        binding.btnTrue.setOnClickListener(v -> deleteFiles());
    }

    private void deleteFiles() {
        FileItemDeleteCallBack itemDeleteCallBack = new FileItemDeleteCallBack() {
            // The counter is shared by all the per-file requests; synchronized keeps increments
            // consistent if they report from different threads.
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
        deleteFile(fileModels, itemDeleteCallBack);
    }

    private void deleteFile(List<FileModel> list, FileItemDeleteCallBack itemCallBack) {
        Loger.w("删文件:" + list.size() + "个");
        // Each file gets its own observable, so n cloud files here mean n separate delete
        // requests.
        for (FileModel model : list) {

            // Cloud files emit a String result, local files a FileModel, so raw types are used here
            Observable observable;
            Function fun;

            if (model.isCloud()) {
                Loger.w("删云文件:" + model.getName());
                observable = RemoteDataSourceImpl.getInstance().deleteCloudFilesById(model.getFileId());
                // A non-empty response string counts as success.
                fun = (Function<String, Boolean>) s -> !TextUtils.isEmpty(s);
            } else {
                Loger.w("删本地文件:" + model.getName());
                observable = Observable.just(model);
                // Local deletion runs inside map, so it happens when the stream is subscribed
                // rather than at this line.
                fun = (Function<FileModel, Boolean>) f -> deleteSingleFile(f);
            }

            RxSafeHelper.bindOnYoZoUI(observable.map(fun), new RxSafeObserver<Boolean>() {

                @Override
                public void onNext(Boolean result) {
                    super.onNext(result);
                    Loger.d("删除:" + model.getName() + "-" + result);
                    // postValue lets the event be sent from whatever thread onNext runs on.
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_del));
                }

                @Override
                public void onRelease() {
                    super.onRelease();
                    // Counting here reports the file whatever the result. model is a fresh
                    // variable on each loop pass, so each observer reports its own file.
                    itemCallBack.onItemDelete(model);
                }
            });
        }
    }

    /**
     * A missing file is treated as already gone: its star and open-record entries are removed and
     * true is returned. Otherwise FileDataSouceImpl.deleteFileData decides the result.
     */
    private boolean deleteSingleFile(@NonNull FileModel model) {
        File file = new File(model.getDisplayPath());
        if (!file.exists()) {
            String displayPath = model.getDisplayPath();
            LocalDataSourceImpl.getInstance().deleteStarData(displayPath);
            //删除打开记录中的文件
            LocalDataSourceImpl.getInstance().deleteOpenData(displayPath);
            return true;
        } else {
            return FileDataSouceImpl.getInstance().deleteFileData(file);
        }
    }
}
