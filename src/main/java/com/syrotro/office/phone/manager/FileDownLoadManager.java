/*
 * Downloads a file by its id while a non-cancelable dialog shows the progress percentage. Progress
 * callbacks from the download post the percent to the handler, which rewrites the dialog text.
 * When the observer receives the saved path, it schedules a media scan, logs an action event and
 * shows a success toast. The dialog is created on each call and kept in a field that the handler
 * reads.
 */
package com.syrotro.office.phone.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.syrotro.FileDataLoadTask;
import com.syrotro.WriteActionLog;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.R;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ToastUtil;

import java.util.concurrent.TimeUnit;

/**
 * 显示进度条，下载文件
 */

public class FileDownLoadManager {
    /**
     * Replaced on every downloadFile call; the handler only writes to it while it is showing.
     */
    WaitShowDialog waitShowDialog;
    /**
     * The percent arrives as msg.what, so a callback value of 42 shows as "42%". Built without a
     * Looper argument, the handler runs on the thread that constructs the manager, not on the
     * download's thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (waitShowDialog != null && waitShowDialog.isShowing()) {
                waitShowDialog.updateContent(msg.what + "%");

            }
        }
    };
    Activity activity;

    public FileDownLoadManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void downloadFile(FileModel fileModel) {
        waitShowDialog = new WaitShowDialog(activity, R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_downloading));
        // The dialog cannot be dismissed mid-download; setProgressDialog hands it to the observer.
        waitShowDialog.setCancelable(false);
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance().downloadFileByFileIdManualMode(fileModel.getFileId(), (percent, done, total) -> handler.sendEmptyMessage(percent)),
                new RxSafeObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        // The media scan for the returned path waits 300 ms instead of running at
                        // once.
                        RxSafeHelper.delayRun(300, TimeUnit.MILLISECONDS, () -> FileDataLoadTask.refreshMediaScanner(activity, o));
                        WriteActionLog.onEvent(activity, "HOME_FILE_DOWNLOAD");
                        ToastUtil.showShort(R.string.yozo_ui_file_dowanload_succeed);
                    }
                }.setProgressDialog(waitShowDialog));
    }
}
