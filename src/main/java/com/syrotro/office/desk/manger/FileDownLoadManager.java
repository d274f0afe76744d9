/*
 * Downloads a cloud file by its id while a non-cancelable waiting dialog shows progress. On
 * success it schedules a media scan of the saved file, records a usage event and shows a success
 * toast. RxSafeHelper binds the download stream to the UI, and the observer is given the dialog.
 */
package com.syrotro.office.desk.manger;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.syrotro.FileDataLoadTask;
import com.syrotro.WriteActionLog;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ToastUtil;

import java.util.concurrent.TimeUnit;

public class FileDownLoadManager {
    Activity activity;


    public FileDownLoadManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void downloadFile(FileModel fileModel) {
        WaitShowDialog progressDialog = new WaitShowDialog(activity, R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_downloading));
        // Because the dialog is not cancelable, the user cannot dismiss it while the download
        // runs.
        progressDialog.setCancelable(false);
        RxSafeObserver<String> rxSafeObserver = new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(String filePath) {
                super.onNext(filePath);
                // The media scanner refresh is deferred by 300 ms through RxSafeHelper.delayRun
                // instead of running inline in onNext.
                RxSafeHelper.delayRun(300, TimeUnit.MILLISECONDS, () -> {
                    FileDataLoadTask.refreshMediaScanner(activity, filePath);
                });

                WriteActionLog.onEvent(activity,"HOME_FILE_DOWNLOAD");
                ToastUtil.showShort(R.string.yozo_ui_file_dowanload_succeed);

            }
        }.setProgressDialog(progressDialog);
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().downloadFileByFileIdManualMode(fileModel.getFileId(), (progress, downLoadSize, totalSize) -> {
            // The reported progress value is shown as is with a percent sign, unlike
            // FileOpenManager, which computes the percentage from byte sizes.
            progressDialog.updateContent(progress + "%");
        }), rxSafeObserver);
    }

}
