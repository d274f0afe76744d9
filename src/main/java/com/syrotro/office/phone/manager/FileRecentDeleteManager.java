/*
 * Removes files from the recent-files list without deleting the files themselves. Cloud entries
 * are removed through a remote call by file id, and local entries through the local data source by
 * display path. delete handles one file and reports through an item callback. deleteList splits
 * the files into local and cloud groups, runs both removals and zips the results before calling
 * the group callback.
 */
package com.syrotro.office.phone.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.Interface.FileGroupCallBack;
import com.syrotro.office.phone.Interface.FileItemDeleteCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.ui.widget.WaitShowDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileRecentDeleteManager {

    private Activity activity;


    public FileRecentDeleteManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * 删除一个文件
     */
    public void delete(FileModel fileModel, FileItemDeleteCallBack itemCallBack) {
        // Emits whether the removal succeeded; the same observer handles both the cloud and the
        // local branch.
        Observable<Boolean> observable;
        if (fileModel.isCloud()) {
            observable = RemoteDataSourceImpl.getInstance().removeRecentFileAccessById(fileModel.getFileId())
                    .map((Function<String, Boolean>) s -> {
                        Loger.i("云记录:" + s);
                        // On the cloud path, success means the response string is empty; only
                        // success triggers the item callback and the toast.
                        return TextUtils.isEmpty(s);
                    });
        } else {
            // Local entries are removed by display path from the local open-history store. This
            // path performs no file deletion.
            observable = Observable.just(fileModel).map(fileModel1 -> new File(fileModel1.getDisplayPath()))
                    .map(this::deleteRecentLocalOpenData);
        }
        RxSafeObserver<Boolean> observer = new RxSafeObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (aBoolean) {
                    itemCallBack.onItemDelete(fileModel);
                    ToastUtil.showShort(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list);
                }
            }
        };
        // Only the cloud path shows a deleting dialog; the local path runs without one.
        if (fileModel.isCloud()) {
            observer.setProgressDialog(new WaitShowDialog(activity, activity.getString(R.string.yozo_ui_recycle_deleting)));
        }
        RxSafeHelper.bindOnYoZoUI(observable, observer);
    }

    /**
     * Always returns true, so local removal always counts as success.
     */
    private boolean deleteRecentLocalOpenData(File file) {
        WriteActionLog.onEvent(activity, "HOME_FILE_DELET_RECNET");
        LocalDataSourceImpl.getInstance().deleteOpenData(file.getPath());
        return true;
    }

    /**
     * 删除文件列表
     */
    public void deleteList(List<FileModel> needDeleteFiles, FileGroupCallBack groupCallBack) {
        // Files are partitioned by isCloud so that each group goes to its own data source.
        List<FileModel> localFiles = new ArrayList<>();
        List<FileModel> cloudFiles = new ArrayList<>();
        for (FileModel fileModel : needDeleteFiles) {
            if (fileModel.isCloud()) {
                cloudFiles.add(fileModel);
            } else {
                localFiles.add(fileModel);
            }
        }
        // An empty local list yields true. The && would skip later entries after a false, but
        // deleteRecentLocalOpenData always returns true, so every entry is processed.
        Observable<Boolean> localObservable = Observable.just(localFiles).map(fileModels -> {
            if (fileModels.isEmpty()) {
                return true;
            }
            boolean success = true;
            for (FileModel fileModel : fileModels) {
                File localFile = new File(fileModel.getDisplayPath());
                success = success && deleteRecentLocalOpenData(localFile);
            }
            return success;
        });

        // Cloud ids are joined into one comma-separated request, e.g. ids 7, 9 and 12 become
        // "7,9,12".
        Observable<Boolean> cloudObservable = Observable.just(cloudFiles).map(fileModels -> {
            if (fileModels.isEmpty()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < fileModels.size(); i++) {
                sb.append(fileModels.get(i).getFileId());
                if (i < fileModels.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }).flatMap(str -> {
            // With no cloud files the request is skipped and the placeholder "success" is used
            // instead. The following map counts any non-empty response as success, so the
            // placeholder yields true.
            if (TextUtils.isEmpty(str)) {
                return Observable.just("success");
            }
            return RemoteDataSourceImpl.getInstance().removeRecentFileAccessById(str);
        }).map(s -> !TextUtils.isEmpty(s));
        WaitShowDialog waitShowDialog = new WaitShowDialog(activity, R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_recycle_deleting));
        waitShowDialog.setCancelable(false);
        // zip waits for one value from each side and combines them with AND; the dialog cannot be
        // cancelled while this runs.
        RxSafeHelper.bindOnYoZoUI(Observable.zip(localObservable, cloudObservable, (aBoolean, aBoolean2) -> aBoolean && aBoolean2), new RxSafeObserver<Boolean>() {
            @Override
            public void onRelease() {
                // The toast and the group callback run from onRelease rather than onNext, so they
                // do not depend on the zipped value.
                super.onRelease();
                ToastUtil.showShort(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list);
                groupCallBack.onCalled();
            }
        }.setProgressDialog(waitShowDialog));
    }
}
