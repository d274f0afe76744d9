/*
 * Removes files from the home "recent" list, one at a time through delete or as a batch through
 * deleteList. Local files lose their open record in LocalDataSourceImpl, while cloud files are
 * removed by a remote request keyed by file id. Each flow builds an Observable of Boolean results
 * and hands it to RxSafeHelper.bindOnYoZoUI with an RxSafeObserver, which refreshes the list
 * through the supplied callback. The held Activity is used for event logging, strings and waiting
 * dialogs.
 */
package com.syrotro.office.desk.manger;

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
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileGroupCallBack;
import com.syrotro.office.desk.adapter.FileItemDeleteCallBack;
import com.syrotro.ui.widget.WaitShowDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description 首页 最近 列表的 条目 操作管理
 */
public class FileRecentRemoveManager {

    private Activity activity;

    public FileRecentRemoveManager(@NonNull Activity activity) {
        this.activity = activity;
    }


    /**
     * description:移除本地的打开记录
     */
    private boolean deleteRecentLocalOpenData(File file){
        // Logs the event before deleting the record by path, and always returns true, so callers
        // that test the result never get false from this helper.
        WriteActionLog.onEvent(activity, "HOME_FILE_DELET_RECNET");
        //移除本地 最近 记录
        LocalDataSourceImpl.getInstance().deleteOpenData(file.getPath());
        return true;
    }


    /**
     * 从最近 列表中删除这个文件  清除它的 相关记录
     */
    public void delete(FileModel file, FileItemDeleteCallBack itemCallBack) {
        // Left as a raw Observable so the cloud and local branches, which are built differently,
        // can share one variable; both emit a single Boolean.
        Observable observable;
        if (file.isCloud()){
            observable = RemoteDataSourceImpl.getInstance().removeRecentFileAccessById(file.getFileId())
                    .map((Function<String, Boolean>) s -> {
                        Loger.i("云记录:" + s);
                        // An empty server reply is read as success here; any non-empty text gives
                        // false, so the item stays in the list.
                        return TextUtils.isEmpty(s);
                    });
        }else {
            // Wraps the model so the File is built from its display path inside the stream, then
            // the local record is removed by that path.
            observable = Observable.just(file)
                    .map(file1 -> new File(file1.getDisplayPath()))
                    .map(new Function<File, Boolean>() {
                        @Override
                        public Boolean apply(File file) throws Exception {
                            return deleteRecentLocalOpenData(file);
                        }
                    });
        }

        RxSafeObserver observer = new RxSafeObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // Only a true result removes the item through the callback and shows the toast;
                // false leaves the list unchanged.
                if (aBoolean){
                    itemCallBack.onItemDelete(file);
                    ToastUtil.showShort(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list);
                }
            }
        };
        // Only the cloud branch gets a waiting dialog, because it is the branch that waits on a
        // network request.
        if (file.isCloud()){
            observer.setProgressDialog(new WaitShowDialog(activity, activity.getString(R.string.yozo_ui_recycle_removing)));
        }
        RxSafeHelper.bindOnYoZoUI( observable ,observer);
    }


    /**
     * Splits the selection by isCloud, runs the local and cloud removals as two streams, and zips
     * them into one Boolean before refreshing the group through groupCallBack.
     */
    public void deleteList(List<FileModel> fileModels, FileGroupCallBack groupCallBack) {

        List<FileModel> localFiles = new ArrayList<>();
        List<FileModel> cloudFiles = new ArrayList<>();

        for (FileModel fileModel : fileModels) {
            if (fileModel.isCloud()){
                cloudFiles.add(fileModel);
            }else {
                localFiles.add(fileModel);
            }
        }

        // An empty local list emits true, so the zip with the cloud stream still produces a value.
        Observable<Boolean> recordRemove = Observable.just(localFiles)
                .map(fileModels1 -> {
                    if (fileModels1.isEmpty()){
                        return true;
                    }else {
                        boolean result = true;
                        for (FileModel fileModel : fileModels1) {
                            File file = new File(fileModel.getDisplayPath());
                            // With short-circuiting, once result is false the later files are
                            // skipped and not deleted; because deleteRecentLocalOpenData always
                            // returns true, every file is processed in practice.
                            if (!result || !deleteRecentLocalOpenData(file)){
                                result = false;
                            }
                        }
                        return result;
                    }
                });

        // Joins every cloud id into one comma-separated string, so ids a, b, c become "a,b,c" and
        // are sent in a single request.
        Observable<Boolean> requestRemove = Observable.just(cloudFiles)
                .map(fileModels1 -> {
                    if (fileModels1.isEmpty()){
                        return "";
                    }else {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < fileModels1.size(); i++) {
                            stringBuilder.append(fileModels1.get(i).getFileId());
                            if (i < fileModels1.size() -1){
                                stringBuilder.append(",");
                            }
                        }
                        return stringBuilder.toString();
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        // An empty id string means there are no cloud files, so the network call
                        // is skipped and "success" is emitted instead.
                        if (TextUtils.isEmpty(s)){
                            return Observable.just("success");
                        }else {
                            return RemoteDataSourceImpl.getInstance()
                                    .removeRecentFileAccessById(s);
                        }
                    }
                })
                .map(s -> {
                    // Here a non-empty reply counts as success, and the "success" placeholder maps
                    // to true.
                    return !TextUtils.isEmpty(s);
                });

        // zip waits for one value from each stream and emits their AND, so the batch counts as
        // successful only if both halves report true.
        Observable observable = Observable.zip(recordRemove, requestRemove, (aBoolean1, aBoolean2) -> aBoolean1 && aBoolean2);

        WaitShowDialog waitShowDialog = new WaitShowDialog(activity, R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_recycle_removing));
        // The dialog cannot be cancelled, so the user cannot dismiss it while the removal is still
        // running.
        waitShowDialog.setCancelable(false);
        // The toast and the group refresh run in onRelease rather than onNext, so they do not
        // depend on the zipped Boolean.
        RxSafeHelper.bindOnYoZoUI(observable, new RxSafeObserver<Boolean>() {
                    @Override
                    public void onRelease() {
                        super.onRelease();
                        ToastUtil.showShort(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list);
                        groupCallBack.onCalled();
                    }
                }.setProgressDialog(waitShowDialog));
    }
}
