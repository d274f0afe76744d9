/*
 * Toggles the star mark on a file. The state stored in LocalDataSourceImpl is flipped, the same
 * flag is set on the model, the item callback is notified, and a work_star task is posted on
 * AppLiveDataManager so that other observers can refresh.
 */
package com.syrotro.office.desk.manger;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.desk.adapter.FileItemCallBack;

/**
 * @description 最近 列表的文件 标记星
 */
public class FileStarManager {

    private Activity activity;
    public FileStarManager(@NonNull Activity activity){
        this.activity = activity;
    }

    public void starFile(FileModel file, FileItemCallBack callBack){
        boolean isStar;

        // Unstarring deletes by display path, while starring saves the whole model with its app
        // type.
        if (file.isIsstar()){
            LocalDataSourceImpl.getInstance().deleteStarData(file.getDisplayPath());
            WriteActionLog.onEvent(activity, "HOME_FILE_CANCEL_STAR");
            isStar = false;
            Loger.i("文件标星-");
        }else {
            LocalDataSourceImpl.getInstance().saveStarData(file, file.getAppType());
            WriteActionLog.onEvent(activity, "HOME_FILE_STAR");
            isStar = true;
            Loger.i("文件标星+");
        }

        // The model is updated only after storage has changed, so the callback always sees the new
        // state.
        file.setIsstar(isStar);
        callBack.onItemChanged(file);

        final AsynTaskInfo taskInfo = new AsynTaskInfo(AsynTaskInfo.Type.work_star);
        // postValue lets LiveData deliver the task on the main thread, whatever thread this method
        // runs on.
        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(taskInfo);

    }
}
