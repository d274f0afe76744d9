/*
 * Shares local or cloud files with a chosen app. Local files are shared directly by their display
 * path. A cloud file uses its copy in the cloud cache path: if a copy exists, its MD5 is checked
 * against the server's from getFileInfo and the file is downloaded again when they differ, and if
 * there is no copy the file is downloaded. The waitShowDialog field is shared by all these steps;
 * it is created by each public entry point and closed by dismissDialog. For several files, a
 * synchronized callback collects the ready paths and starts the share once every non-folder file
 * has arrived.
 */
package com.syrotro.office.desk.share;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.CloudFileInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.tools.FileUtils;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FileShare extends FileSystemShare{

    /**
     * Created by shareFile and shareFileForCommons and set to null by dismissDialog;
     * downloadFileShare uses it directly, so it must not be null when a download starts.
     */
    private WaitShowDialog waitShowDialog;

    interface FileShareCallBack{
        void onFileShareReady(String filePath);
    }

    /**
     * The dialog is dismissed and the field cleared only while it is showing; a dialog that is not
     * showing keeps its reference.
     */
    final void dismissDialog(){
        if (waitShowDialog != null && waitShowDialog.isShowing()){
            waitShowDialog.dismiss();
            waitShowDialog = null;
        }
    }

    /**
     * Counts only non-folders, so two files and one folder give 2; this count is the number of
     * paths the multi-share callback waits for.
     */
    private static int countShareFiles(ArrayList<FileModel> fileModels) {
        int count = 0;
        for (FileModel fileModel : fileModels) {
            if (!fileModel.isFolder()) count++;
        }
        return count;
    }

    /*
    从服务器下载 要分享的文件
     */
    private void downloadFileShare(Context context, FileModel fileModel, String appPackageName, String appName, boolean isCommonShare) {
        // Same download flow with no callback, used by single-file sharing.
        downloadFileShare(context, fileModel, appPackageName, appName, isCommonShare, null);
    }
    /**
     * 分享 公共应用
     */
    private void downloadFileShare(Context context, FileModel fileModel, String appPackageName, String appName, boolean isCommonShare, FileShareCallBack fileShareCallBack){
        // Download progress is written into the shared dialog as text, for example "42%".
        waitShowDialog.setCancelable(false);
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().downloadFileByFileIdAutoMode(fileModel.getFileId(), (progress, currentSize, totalSize) ->
                        waitShowDialog.updateContent(progress + "%")),
                new RxSafeObserver<String>() {
                    @Override
                    public void onNext(String filePath) {
                        //刷新系统媒体库
                        MediaScannerConnection.scanFile(context, new String[]{
                                        BaseFileConfig.getCloudCachePath()
                                                + File.separator
                                                + fileModel.getName()},
                                null, null);
                        // The share runs 200 ms after the media scan request is sent; scanFile
                        // does not block until the scan finishes.
                        RxSafeHelper.delayRun(200, TimeUnit.MILLISECONDS, () -> {
                            // A common share hands the downloaded path to the callback; otherwise
                            // the path is rebuilt from the cache path and file name and shared
                            // through ShareCommonFiles.
                            if (isCommonShare) {
                                if (fileShareCallBack != null) {
                                    fileShareCallBack.onFileShareReady(filePath);
                                }
                            }else{
                                dismissDialog();
                                ArrayList<String> filePaths = new ArrayList<>();
                                filePaths.add(BaseFileConfig.getCloudCachePath()
                                        + File.separator
                                        + fileModel.getName());
                                ShareCommonFiles(
                                        appPackageName,
                                        appName,
                                        fileModel.getName(),
                                        filePaths,
                                        context);
                            }
                        });
                    }
                }.setProgressDialog(waitShowDialog));
    }


    /**
     * 获取 文件 MD5
     */
    private void getFileInfoShare(Context context, final FileModel fileModel, String filePathMD5, String appPackageName, String appName, String filePath, boolean isCommonShare) {
        // Same MD5 check with no callback, used by single-file sharing.
        getFileInfoShare(context, fileModel, filePathMD5, appPackageName, appName, filePath, isCommonShare, null);
    }
    /**
     * 获取 文件 MD5
     */
    private void getFileInfoShare(Context context, final FileModel fileModel, String filePathMD5, String appPackageName, String appName, String filePath, boolean isCommonShare, FileShareCallBack fileShareCallBack) {
        // Fetches the server-side file info under its own loading dialog; on error the shared
        // dialog is closed and a share-failed toast is shown.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getFileInfo(fileModel.getFileId()), new RxSafeObserver<CloudFileInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                ToastUtil.showShort(R.string.yozo_ui_share_fail);
            }

            @Override
            public void onNext(CloudFileInfo fileInfo) {
                String remoteMD5 = fileInfo.getMd5();
                // Strips leading zeros from the server MD5, so "00ab12" becomes "ab12"; the cached
                // copy matches only if the local MD5 string has no leading zeros either.
                while (remoteMD5.length() > 0 && remoteMD5.startsWith("0")) {
                    remoteMD5 = remoteMD5.substring(1);
                }
                // A different MD5 means the cached copy is stale, so the file is downloaded again
                // before sharing.
                if (!filePathMD5.equals(remoteMD5)) {
                    downloadFileShare(context, fileModel, appPackageName, appName, isCommonShare, fileShareCallBack);
                } else {
                    if (isCommonShare){
                        if (fileShareCallBack != null) {
                            fileShareCallBack.onFileShareReady(filePath);
                        }
                    }else {
                        dismissDialog();
                        // Here appName carries the package name, because shareFile passes
                        // sharePackageName in that position.
                        FileSystemShare.shareFile(context, filePath, appName);
                    }
                }
            }
        }.setProgressDialog(new WaitShowDialog(context, R.style.yozo_ui_dialog_style, context.getString(R.string.yozo_ui_in_load))));
    }

    /**
     * 分享单个文件
     */
    public void shareFile(Context context, final FileModel fileModel, String sharePackageName) {
        // The loading dialog is shown before the install check, so every branch below must close
        // it.
        waitShowDialog = new WaitShowDialog(context, context.getString(R.string.yozo_ui_in_load));
        waitShowDialog.show();
        // If the target app is not installed, the dialog is closed and nothing is shared.
        if (isAppInstalled(context, sharePackageName)) {
            if (!fileModel.isCloud()) {
                dismissDialog();
                shareFile(context, fileModel.getDisplayPath(), sharePackageName);
            } else {
                //是云文件
                File downloadFile = new File(BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName());
                if (downloadFile.exists()) {
                    String filePathMD5 = FileUtils.getFileMD5(downloadFile);
                    // The package argument is null and the target package goes in the appName
                    // position, as the single-share helpers expect.
                    getFileInfoShare(context, fileModel, filePathMD5, null, sharePackageName, downloadFile.getAbsolutePath(), false);
                } else {
                    downloadFileShare(context, fileModel, null, sharePackageName, false);
                }
            }
        }else {
            dismissDialog();
        }


    }

    /**
     * 公共应用 单个/多个文件分享
     *
     */
    public void shareFileForCommons(Activity context, ArrayList<FileModel> fileModels, String sharePackageName, String downloadPath) {
        waitShowDialog = new WaitShowDialog(context, context.getString(R.string.yozo_ui_in_load));
        waitShowDialog.show();
        ArrayList<String> filePaths = new ArrayList<>();
        // The callback shares once this many paths have been collected.
        final int shareFileCount = countShareFiles(fileModels);
        FileShareCallBack fileShareCallBack = new FileShareCallBack() {
            @Override
            public synchronized void onFileShareReady(String filePath) {
                filePaths.add(filePath);
                if (filePaths.size() == shareFileCount) {
                    dismissDialog();
                    ShareCommonFiles(sharePackageName, downloadPath, fileModels.get(0).getName(), filePaths, context);
                }
            }
        };

        for (FileModel fileModel : fileModels){
            if (fileModel.isFolder()) continue;
            if (!fileModel.isCloud()) {
                // A local path is added at once and the dialog is closed for each local file
                // found.
                dismissDialog();
                filePaths.add(fileModel.getDisplayPath());
            } else {
                //是云文件
                File downloadFile = new File(BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName());
                if (downloadFile.exists()) {
                    String filePathMD5 = FileUtils.getFileMD5(downloadFile);
                    getFileInfoShare(context, fileModel, filePathMD5, sharePackageName, downloadPath, downloadFile.getPath(), true, fileShareCallBack);
                } else {
                    downloadFileShare(context, fileModel, sharePackageName, downloadPath, true, fileShareCallBack);
                }
            }
        }


        //本地文件直接进行分享
        if(filePaths.size() > 0){
            if ((waitShowDialog != null) && (waitShowDialog.isShowing())){
                waitShowDialog.dismiss();
            }
            // The first model's name is passed whatever the order of files, even if that model is
            // a folder.
            ShareCommonFiles(sharePackageName, downloadPath, fileModels.get(0).getName(), filePaths, context);
        }

    }

}
