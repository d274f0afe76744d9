/*
 * Opens a file or folder, fetching cloud files first when needed. checkPermissionThenOpenFile is
 * the entry point: once storage permission is held, thenOpenFile posts folders to the shared live
 * data and opens local files by extension. For a cloud file it either reuses a copy in the cloud
 * download folder whose MD5 matches the server, or downloads the file and then opens it.
 * initRecycleBinFile sets a flag that forces a fresh download and is passed to every viewer.
 * Download progress flows through the handler into the wait dialog held in a field.
 */
package com.syrotro.office.phone.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.RxPermissions.PermissionUtil;
import com.syrotro.architecture.tools.RxPermissions.RxPermissions;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.CloudFileInfo;
import com.syrotro.io.remote.bean.response.YozoErrorResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.tools.FileUtils;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.util.Objects;

/**
 * 判断 云文件，是否下载，是否更新，然后打开
 */


public class FileOpenManager {
    private FragmentActivity activity;
    /**
     * Set only by initRecycleBinFile and never reset, so it must be set before opening and then
     * holds for this instance's lifetime.
     */
    private boolean isRecycleBinFile = false;
    WaitShowDialog waitShowDialog;
    /**
     * Shows the percent carried in msg.what in the current wait dialog; messages that arrive after
     * the dialog has closed are ignored.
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

    public FileOpenManager(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Requires getDisplayPath to point to a local file. The extension checks ignore case, so
     * "Plan.PDF" goes to the PDF viewer and "notes.TXT" to the text viewer. Everything else goes
     * to the office viewer together with the file name.
     */
    private void openLocalFile(@NonNull FileModel fileModel) {
        File file = new File(fileModel.getDisplayPath());
        if (file.exists()) {
            if (fileModel.getName().toLowerCase().endsWith(".pdf")) {
                MutiDeviceRouterProvider.getOfficeRouter().startPdfActivity(activity, fileModel, fileModel.getDisplayPath(), fileModel.getDisplayPath(), Intent.ACTION_VIEW, isRecycleBinFile);
            } else if (fileModel.getName().toLowerCase().endsWith(".txt")) {
                MutiDeviceRouterProvider.getOfficeRouter().startTxtActivity(activity, fileModel, fileModel.getDisplayPath(), Intent.ACTION_VIEW, isRecycleBinFile);
            } else {
                MutiDeviceRouterProvider.getOfficeRouter().startOfficeActivity(activity, fileModel, fileModel.getName(), fileModel.getDisplayPath(), Intent.ACTION_VIEW, null, isRecycleBinFile);
            }
        } else {
            // A missing file only produces a toast; no download is attempted here.
            ToastUtil.showShort(R.string.yozo_ui_file_not_exist);
        }
    }

    private void downOpenFile(FileModel fileModel) {
        Loger.d("下载后打开文档 ");
        // A new dialog is created for each download, replacing the one the handler updates.
        waitShowDialog = new WaitShowDialog(Objects.requireNonNull(activity),
                R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_in_load));
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance().downloadFileByFileIdManualMode(fileModel.getFileId(), (percent, done, total) -> {
                    // The logged value is computed from bytes, e.g. 512 of 2048 gives 25, and 1
                    // when total is 0 so there is no division by zero. The dialog instead shows
                    // the callback's own percent.
                    Loger.d("percent:" + (total == 0 ? 1 : (int) (done * 100 / total)));
                    handler.sendEmptyMessage(percent);
                }),
                new RxSafeObserver<String>() {
                    @Override
                    public void onBegin() {
                        super.onBegin();
                        // The listener is attached in onBegin. Cancelling the dialog stops the
                        // download through disposeStream and tells the user it was cancelled.
                        waitShowDialog.setOnCancelListener(dialogInterface -> {
                            disposeStream();
                            ToastUtil.showShort(R.string.yozo_ui_canceled);
                        });
                    }

                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        // The downloaded path replaces the display path before opening, and the
                        // media scan adds the new file to the system media store.
                        fileModel.setDisplayPath(o);
                        MediaScannerConnection.scanFile(activity, new String[]{o}, null, null);
                        openLocalFile(fileModel);
                    }

                    @Override
                    public void onYozoError(YozoErrorResponse error) {
                        // Server-side errors end with a failure toast and nothing is opened.
                        ToastUtil.showShort(R.string.yozo_ui_file_open_fail);
                    }
                }.setProgressDialog(waitShowDialog)
        );
    }

    private void thenOpenFile(FileModel fileModel) {
        Loger.i(new Gson().toJson(fileModel));
        // Folders are not opened here. A Bundle holding the model is posted as an openCloudFolder
        // or openLocalFolder task for whoever observes asynTaskLiveData.
        if (fileModel.isFolder()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(FileModel.class.getName(), fileModel);
            if (fileModel.isCloud()) {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.openCloudFolder).setBundle(bundle));
            } else {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.openLocalFolder).setBundle(bundle));
            }
        } else if (fileModel.isCloud()) {
            // Every cloud file needs a connection, even when a cached copy exists, because both
            // the download and the MD5 check call the server.
            if (!NetWorkCheckUtil.isNetWorkConnected(activity)) {
                ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                return;
            }
            // Recycle-bin files skip the cache check and are always downloaded.
            if (isRecycleBinFile) {
                Loger.i("回收站文件，下载后打开");
                downOpenFile(fileModel);
            } else {
                // Cached copies are looked up by file name alone in the cloud download folder.
                File file = new File(BaseFileConfig.CLOUD_DOWN_PATH + File.separator + fileModel.getName());
                if (file.exists()) {
                    Loger.i("文件本地已存在，查文件信息");
                    // The display path is pointed at the cached copy so that openLocalFile opens
                    // it if the hashes match.
                    fileModel.setDisplayPath(file.getPath());
                    getFileInfoOpen(fileModel, FileUtils.getFileMD5(file));
                } else {
                    Loger.i("文件本地不存在，下载后打开");
                    downOpenFile(fileModel);
                }
            }
        } else {
            Loger.i("打开本地类型文件");
            openLocalFile(fileModel);
        }
    }

    public void checkPermissionThenOpenFile(FileModel fileModel) {
        if (activity == null) {
            Loger.e("activity is null");
            return;

        }
        // With permission already held, the file opens at once. Otherwise both storage permissions
        // are requested, and the file opens only if the result is true; a refusal only produces a
        // toast.
        if (PermissionUtil.checkPermission(activity)) {
            thenOpenFile(fileModel);
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new RxSafeObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!aBoolean) {
                                ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
                                return;
                            }
                            thenOpenFile(fileModel);
                        }
                    });
        }
    }

    private void getFileInfoOpen(FileModel fileModel, final String md5) {
        Loger.d("查询文件信息并打开");
        // Fetches the server's file info to compare hashes, showing its own wait dialog separate
        // from the one the handler updates.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getFileInfo(fileModel.getFileId()), new RxSafeObserver<CloudFileInfo>() {
            @Override
            public void onNext(CloudFileInfo obj) {
                Loger.d("查询文件信息并打开" + obj);
                String completeMd5 = obj.getMd5();
                // Leading zeros are stripped from the server hash before comparing, e.g. "00a1f3"
                // becomes "a1f3". The local hash is compared exactly as returned.
                while (completeMd5.length() > 0) {
                    if (completeMd5.startsWith("0")) {
                        completeMd5 = completeMd5.substring(1);
                    } else {
                        break;
                    }
                }
                // The comparison is exact and case-sensitive: any difference triggers a download,
                // and a match opens the cached copy.
                if (!md5.equals(completeMd5)) {
                    Loger.i("和服务器上的md5值不同，重新下载");
                    downOpenFile(fileModel);
                } else {
                    Loger.i("和服务器上的md5值一样，打开文件");
                    openLocalFile(fileModel);
                }
            }
        }.setProgressDialog(new WaitShowDialog(Objects.requireNonNull(activity),
                R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_in_load))));
    }

    /**
     * Call before checkPermissionThenOpenFile; this code offers no way to clear the flag.
     */
    public void initRecycleBinFile() {
        isRecycleBinFile = true;
    }


}
