/*
 * Observes a cloud download started for sharing. For each emitted path, it asks the media scanner
 * to index the precomputed local path. After a 200 ms delay it either hands the emitted path to
 * the multi-file callback or closes FileShare's wait dialog and shares that path directly with the
 * named app.
 */
package com.syrotro.office.phone.share;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.share.FileSystemShare;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

class FileDownloadObserver extends RxSafeObserver<String> {
    final Context context;
    final String filepath;
    final boolean isCommon;
    final FileShare.FileShareCallBack callBack;
    final FileShare fileShare;
    final String shareAppName;

    FileDownloadObserver(FileShare fileShare, final Context context, final String localFilePath, boolean isCommon, FileShare.FileShareCallBack callBack, String shareAppName) {
        this.fileShare = fileShare;
        this.context = context;
        this.filepath = localFilePath;
        this.isCommon = isCommon;
        this.callBack = callBack;
        this.shareAppName = shareAppName;
    }

    @Override
    public void onNext(String response) {

        // The scan uses the constructor's local path, while the later share uses the path emitted
        // by the download.
        MediaScannerConnection.scanFile(context, new String[]{filepath}, null, null);
        RxSafeHelper.delayRun(200, TimeUnit.MILLISECONDS, () -> {
            // In multi-file mode the dialog is left open, because the collecting callback
            // dismisses it once all paths have arrived.
            if (isCommon) {
                if (null != callBack) {
                    callBack.onFileShareReady(response);
                }
            } else {
                //关闭等待框
                fileShare.dismissDialog();
                ArrayList<String> filepaths = new ArrayList<>();
                filepaths.add(filepath);
                FileSystemShare.shareFile(context, response, shareAppName);
            }
        });
    }
}
