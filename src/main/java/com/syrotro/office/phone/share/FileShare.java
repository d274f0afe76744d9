/*
 * Shares files to another app. A local file is shared from its display path. A cloud file first
 * looks for a cached copy under the cloud download directory, named by the file's name; if one
 * exists, the cloud file info is fetched and MD5s are compared. A matching copy is shared as is;
 * otherwise, or when no copy exists, the file is downloaded and shared from FileDownloadObserver.
 * The single-file flow shares each ready path directly, while the multi-file flow gathers paths
 * through a FileShareCallBack before calling ShareCommonFiles. Both flows create the
 * waitShowDialog field and close it via dismissDialog.
 */
package com.syrotro.office.phone.share;

import android.app.Activity;
import android.content.Context;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.CloudFileInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.tools.FileUtils;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.util.ArrayList;

public class FileShare extends FileSystemShare {
    /**
     * 分享文件类
     * 1. 本地文件,直接分享
     * 2. 云文件,已存在,比较md5判断如果相同直接分享,不同则下载,下载成功后分享
     *
     */
    String filepathLocal = BaseFileConfig.CLOUD_DOWN_PATH + File.separator;

    private WaitShowDialog waitShowDialog;

    interface FileShareCallBack {
        //目前用于多文件分享功能的结果回调，
        void onFileShareReady(String filepath);
    }

    /**
     * The field is cleared only when the dialog was showing, so a second call is a no-op.
     */
    final void dismissDialog() {
        if (null != waitShowDialog && waitShowDialog.isShowing()) {
            waitShowDialog.dismiss();
            waitShowDialog = null;
        }
    }

    /**
     * 在网络请求之前，必须传递dialog
     *
     * @param context      上下文对象
     * @param fileModel    文件model
     * @param componetName 分享到哪个app
     * @param shareAppName: 分享app名字,只分享doc文件时候,需要告诉系统是分享给word,微信,qq哪个程序
     * @param isCommon:     是否分享多文件标志
     */
    private void downloadFileShare(Context context, FileModel fileModel, String componetName, String shareAppName, boolean isCommon) {
        downloadFileShare(context, fileModel, componetName, shareAppName, isCommon, null);
    }

    /**
     * 通过网络请求文件
     *
     * @param context      上下文对象
     * @param fileModel    文件model
     * @param componetName 分享到哪个app
     * @param shareAppName 分享app名字,只分享doc文件时候,需要告诉系统是分享给word,微信,qq哪个程序
     * @param isCommon     是否分享多文件标志
     * @param callBack     多文件分享回调
     */
    private void downloadFileShare(Context context, FileModel fileModel, String componetName, String shareAppName, boolean isCommon, FileShareCallBack callBack) {
        // waitShowDialog must already exist; shareFile and shareFileForCommons create it before
        // any download starts.
        waitShowDialog.setCancelable(false);

        String localFilePath = filepathLocal + fileModel.getName();
        // Download progress is written into the same dialog as a percentage (for example, 42%),
        // and the observer also receives that dialog as its progress dialog.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                .downloadFileByFileIdManualMode(fileModel.getFileId(), (percent, rate, total) -> waitShowDialog.updateContent(percent + "%"))
                , new FileDownloadObserver(this, context, localFilePath, isCommon, callBack, shareAppName).setProgressDialog(waitShowDialog));

    }



    /**
     * @param context        上下文对象
     * @param fileModel      文件model
     * @param md5            本地文件生产的md5
     * @param componetName   分享到哪个app
     * @param shareAppName   分享app名字,只分享doc文件时候,需要告诉系统是分享给word,文件,qq哪个程序
     * @param filePathResult 本地文件的地址
     * @param isCommon:      是否多文件分享
     */
    private void getFileInfoShare(final Context context, FileModel fileModel, final String md5, String componetName, String shareAppName, final String filePathResult, boolean isCommon) {

        getFileInfoShare(context, fileModel, md5, componetName, shareAppName, filePathResult, isCommon, null);
    }


    /**
     * 获取文件信息使用分享
     *
     * @param context        上下文对象
     * @param fileModel      文件model
     * @param md5            本地文件生产的md5
     * @param componetName   分享到哪个app
     * @param shareAppName   分享app名字,只分享doc文件时候,需要告诉系统是分享给word,文件,qq哪个程序
     * @param filePathResult 本地文件的地址
     * @param isCommon:      是否多文件分享
     * @param callBack       多文件分享回调
     */
    private void getFileInfoShare(final Context context, FileModel fileModel, final String md5, String componetName, String shareAppName, final String filePathResult, boolean isCommon, FileShareCallBack callBack) {
        // This request gets its own new WaitShowDialog as progress dialog, separate from the
        // waitShowDialog field.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getFileInfo(fileModel.getFileId()),
                new RxSafeObserver<CloudFileInfo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the field dialog is closed and a share-failed toast is shown;
                        // no download is attempted.
                        super.onError(throwable);
                        dismissDialog();
                        ToastUtil.showShort(R.string.yozo_ui_share_fail);
                    }

                    @Override
                    public void onNext(CloudFileInfo response) {
                        String newMd5 = response.getMd5();
                        // 去掉云端文件md5开头的0，再与本地md5比较
                        while (newMd5.length() > 0 && newMd5.startsWith("0")) {
                            newMd5 = newMd5.substring(1);
                        }
                        if (!md5.equals(newMd5)) {
                            // A mismatch falls back to downloading with the same mode and
                            // callback, so the result still reaches the same consumer.
                            downloadFileShare(context, fileModel, componetName, shareAppName, isCommon, callBack);
                        } else {
                            if (isCommon) {
                                if (null != callBack) {
                                    callBack.onFileShareReady(filePathResult);
                                }
                            } else {
                                //关闭等待框
                                dismissDialog();
                                FileSystemShare.shareFile(context, filePathResult, shareAppName);
                            }
                        }
                    }
                }.setProgressDialog(new WaitShowDialog(context, R.style.yozo_ui_dialog_style, context.getString(R.string.yozo_ui_in_load)))
        );

    }

    public void shareFile(Context context, FileModel fileModel, String callAppName) {
        // The dialog is shown before branching, and every branch either dismisses it or passes it
        // on to the network flow.
        waitShowDialog = new WaitShowDialog(context, context.getString(R.string.yozo_ui_in_load));
        waitShowDialog.show();
        if (FileSystemShare.isAppInstalled(context, callAppName)) {
            if (!fileModel.isCloud()) {
                //关闭等待框
                dismissDialog();
                FileSystemShare.shareFile(context, fileModel.getDisplayPath(), callAppName);
            } else {
                File localFile = new File(filepathLocal + fileModel.getName());
                if (localFile.exists()) {
                    // componetName is passed as null; the MD5 comes from the cached copy at that
                    // path.
                    getFileInfoShare(context, fileModel, FileUtils.getFileMD5(localFile), null, callAppName, localFile.getAbsolutePath(), false);
                } else {
                    downloadFileShare(context, fileModel, null, callAppName, false);
                }
            }
        } else {
            // An app that is not installed just closes the dialog, with no message.
            dismissDialog();
        }
    }

    public void shareFileForCommons(final Activity context, final ArrayList<FileModel> fileModels, final String callAppCommonPkgName, final String callAppCommonName) {
        // This overwrites the same dialog field used by the single-file flow.
        waitShowDialog = new WaitShowDialog(context, context.getString(R.string.yozo_ui_in_load));
        waitShowDialog.show();

        final ArrayList<String> filePaths = new ArrayList<>();
        // The callback is synchronized because results arrive from separate network requests. The
        // share fires once the list size equals fileModels.size(); with three cloud files, for
        // example, it fires on the third result.
        FileShareCallBack callBack = new FileShareCallBack() {
            @Override
            public synchronized void onFileShareReady(String filepath) {
                filePaths.add(filepath);
                if (filePaths.size() == fileModels.size()) {
                    dismissDialog();
                    // The first model's name is passed along with the paths, even when that model
                    // is a folder or a local file.
                    ShareCommonFiles(callAppCommonPkgName, callAppCommonName, fileModels.get(0).getName(), filePaths, context);
                }
            }
        };
        for (FileModel fileModel : fileModels) {
            // Folders add no path to the list.
            if (fileModel.isFolder()) {
                continue;
            }

            if (!fileModel.isCloud()) {
                // Local paths are added at once, without any network request.
                dismissDialog();
                filePaths.add(fileModel.getDisplayPath());
            } else {
                File localFile = new File(filepathLocal + fileModel.getName());
                if (localFile.exists()) {
                    getFileInfoShare(context, fileModel, FileUtils.getFileMD5(localFile), callAppCommonPkgName, callAppCommonName, localFile.getPath(), true, callBack);
                } else {
                    downloadFileShare(context, fileModel, callAppCommonPkgName, callAppCommonName, true, callBack);
                }
            }
        }
        // Local paths collected during the loop are shared immediately here, while cloud results
        // arrive later through the callback.
        if (filePaths.size() > 0) {
            // 如果dialog 不为空且已显示, 置消失
            if (waitShowDialog != null && waitShowDialog.isShowing()) {
                waitShowDialog.dismiss();
            }
            ShareCommonFiles(callAppCommonPkgName, callAppCommonName, fileModels.get(0).getName(), filePaths, context);
        }

    }
}
