/*
 * Shows a confirmation dialog that lists the files to delete. On confirm it deletes them and
 * counts each finished file until the whole list is done. The caller passes the list and a group
 * callback through the constructor, and the confirm button calls deleteFiles, which builds a
 * counting callback and hands it to deleteFile. deleteFile splits the list into cloud files,
 * removed with one batch request by id, and local files, removed one at a time through
 * deleteSingleFile. When the count equals the list size, the dialog shows a success toast, fires
 * the group callback, logs an event and dismisses itself.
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

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.Interface.FileGroupCallBack;
import com.syrotro.office.phone.Interface.FileItemDeleteCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesDeleteBinding;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesDeleteDialog extends DialogFragment {
    private PhoneYozoUiDialogFilesDeleteBinding binding;
    private List<FileModel> fileModels;
    private FileGroupCallBack groupCallBack;

    /**
     * Android recreates fragments through the no-arg constructor, which leaves fileModels null, so
     * onViewCreated dismisses at once.
     */
    public FilesDeleteDialog() {
    }

    public FilesDeleteDialog(@NonNull List<FileModel> fileModels, FileGroupCallBack groupCallBack) {
        this.fileModels = fileModels;
        this.groupCallBack = groupCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_files_delete, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fileModels == null) {
            dismiss();
            return;
        }
        // Not cancelable, so back presses and outside taps cannot close the dialog while deletes
        // are running.
        setCancelable(false);
        int deleteSize = 10;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // List the first names only, then a summary line with the total count
        for (FileModel fileModel : fileModels) {
            // i is pre-incremented and compared with >=, so at most nine names are listed. With 12
            // files, names one to nine are appended, and the tenth pass writes the summary with
            // the total 12 and stops. With exactly nine files, all nine names appear and no
            // summary is added.
            if (++i >= deleteSize) {
                builder.append(getString(R.string.yozo_ui_file_name_with_num, "......", fileModels.size()));
                builder.append("\n");
                break;
            } else {
                builder.append(fileModel.getName());
                builder.append("\n");
            }
        }
        binding.et.setText(builder.toString());
        binding.btnTrue.setOnClickListener(v -> deleteFiles());
        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    private void deleteFiles() {
        binding.title.setText(R.string.pls_wait);
        // Hiding cancel keeps the user from dismissing the dialog before the counter reaches the
        // list size.
        binding.btnCancel.setVisibility(View.GONE);

        FileItemDeleteCallBack itemDeleteCallBack = new FileItemDeleteCallBack() {
            // del is shared by the cloud and local paths, which both report through this callback;
            // synchronized keeps the increments consistent whichever thread calls in.
            int del = 0;
            private int minUpdateProgressSize = 50;

            @Override
            public synchronized void onItemDelete(FileModel fileModel) {
                del++;
                // The progress bar appears only for lists of 50 or more. The percentage uses
                // integer division before the float cast: with 60 files and 30 done, 30*100/60
                // gives 50.
                if (fileModels.size() >= minUpdateProgressSize) {
                    float dProgress = del * 100 / fileModels.size();
                    updateProgress((int) dProgress);
                }
                // Success depends on the count rather than on either stream finishing, so the
                // cloud and local groups must together report every model before it fires.
                if (del == fileModels.size()) {
                    ToastUtil.showShort(getString(R.string.yozo_ui_home_opt_success));
                    groupCallBack.onCalled();
                    WriteActionLog.onEvent(getActivity(), "HOME_FILE_DELET_RECNET");
                    dismiss();
                }
            }
        };
        deleteFile(fileModels, itemDeleteCallBack);
    }

    private void deleteFile(List<FileModel> list, FileItemDeleteCallBack itemCallBack) {
        Loger.w("删文件:" + list.size() + "个");

        List<FileModel> cloudFileModels = new ArrayList<>();
        List<FileModel> localFileModels = new ArrayList<>();

        for (FileModel fileModel : list) {
            if (fileModel.isCloud()) {
                cloudFileModels.add(fileModel);
            } else {
                localFileModels.add(fileModel);
            }
        }

        // All cloud ids are joined with commas so they go out in a single request. The boolean is
        // derived from whether the response string is non-empty, and it is only logged.
        if (!cloudFileModels.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (FileModel fileModel : cloudFileModels) {
                sb.append(fileModel.getFileId());
                sb.append(",");

                Loger.i("+删云文件:" + fileModel.getName());
            }
            String ids = sb.toString();
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }
            Loger.w("删云文件ids:" + ids);


            // The final copy lets the anonymous observer use the trimmed ids in its log line.
            final String finalIds = ids;
            RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                    .deleteCloudFilesById(sb.toString())
                    .map(s -> !TextUtils.isEmpty(s)), new RxSafeObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    Loger.d("删除:" + finalIds + "-" + aBoolean);
                }

                @Override
                public void onRelease() {
                    super.onRelease();
                    // Cloud files are counted here rather than in onNext, so each one is reported
                    // whatever the boolean result was.
                    for (FileModel fileModel : cloudFileModels) {
                        itemCallBack.onItemDelete(fileModel);
                    }
                }
            });
        }

        if (!localFileModels.isEmpty()) {

            // Each local model is deleted inside map and passed on unchanged. The boolean from
            // deleteSingleFile is not kept, so every model that reaches onNext is counted.
            RxSafeHelper.bindOnYoZoUI(Observable.fromIterable(localFileModels).map(f -> {
                deleteSingleFile(f);
                return f;
            }), new RxSafeObserver<FileModel>() {
                @Override
                public void onNext(FileModel result) {
                    super.onNext(result);
                    Loger.d("删除:" + result.getName());
                    itemCallBack.onItemDelete(result);
                }

                @Override
                public void onRelease() {
                    super.onRelease();
                }
            });
        }
    }

    /**
     * A path that no longer exists on disk is treated as already deleted: its star and open-record
     * entries are removed by path, and true is returned. An existing file is handed to
     * FileDataSouceImpl.deleteFileData, whose result is returned.
     */
    private boolean deleteSingleFile(@NonNull FileModel model) {
        String displayPath = model.getDisplayPath();
        File file = new File(displayPath);
        if (!file.exists()) {
            LocalDataSourceImpl.getInstance().deleteStarData(displayPath);
            //删除打开记录中的文件
            LocalDataSourceImpl.getInstance().deleteOpenData(displayPath);
            return true;
        } else {
            return FileDataSouceImpl.getInstance().deleteFileData(file);
        }
    }

    private void updateProgress(int progress) {
        // The first call reveals the bar; later calls only move it.
        if (binding.progressBar.getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.progressBar.setProgress(progress);
    }
}
