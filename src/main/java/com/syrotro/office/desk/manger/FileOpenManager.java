/*
 * Opens a file chosen by the user after making sure storage permissions are granted.
 * checkPermissionThenOpenFile leads to thenOpenFile, which posts folder-open tasks to a shared
 * LiveData and opens local files directly. For cloud files it reuses a cached copy whose MD5
 * matches the server's, or else downloads a fresh one. checkPermissionThenOpeRecycleFile always
 * downloads and opens read-only. Files reach openLocalFile, which routes by extension to the PDF,
 * text or office viewer, so a FileModel's display path must point at the local copy before that
 * call.
 */
package com.syrotro.office.desk.manger;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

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
import com.syrotro.office.desk.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.tools.FileUtils;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.util.Objects;

public class FileOpenManager {
    private FragmentActivity activity;

    public FileOpenManager(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    private void downOpenEditFile(FileModel fileModel) {
        downOpenFile(fileModel, false);
    }

    /**
     * Shared by the read and edit variants; readIf only decides which open method runs once the
     * download delivers a local path.
     */
    private void downOpenFile(FileModel fileModel, boolean readIf) {
        Loger.d("下载后打开文档" + (readIf ? "(只读)" : "（编辑）"));
        WaitShowDialog progressDialog = new WaitShowDialog(Objects.requireNonNull(activity), R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_in_load));
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().downloadFileByFileIdAutoMode(fileModel.getFileId(), (progress, downLoadSize, totalSize) -> {
            // A zero total reports 1 instead of dividing by zero; otherwise 512 of 2048 bytes
            // gives 512*100/2048 = 25. Multiplying before dividing keeps the integer result from
            // collapsing to 0.
            int percent = totalSize == 0 ? 1 : (int) (downLoadSize * 100 / totalSize);
            Loger.d("percent:" + percent);
            progressDialog.updateContent(percent + "%");
        }), new RxSafeObserver<String>() {
            @Override
            public void onBegin() {
                super.onBegin();
                // The listener is attached in onBegin so that cancelling the dialog disposes this
                // subscription, and no file is opened afterwards.
                progressDialog.setOnCancelListener(dialogInterface -> {
                    disposeStream();
                    ToastUtil.showShort(R.string.yozo_ui_canceled);
                });
            }

            @Override
            public void onNext(String filePath) {
                super.onNext(filePath);
                // The downloaded path replaces the display path because openLocalFile reads the
                // file from there.
                fileModel.setDisplayPath(filePath);
                if (readIf) {
                    openLocalFileReadOnly(fileModel);
                } else {
                    openLocalFile(fileModel);
                }
            }

            @Override
            public void onYozoError(YozoErrorResponse errorResponse) {
                // Server errors only show an open-failure toast, and no open is attempted.
                ToastUtil.showShort(R.string.yozo_ui_file_open_fail);
            }
        }.setProgressDialog(progressDialog));
    }

    private void downOpenReadFile(FileModel fileModel) {
        downOpenFile(fileModel, true);
    }

    /**
     * localMd5 is the hash of the cached copy; the server's value decides whether that copy is
     * reused or replaced by a fresh download.
     */
    private void getFileInfoOpen(FileModel fileModel, String localMd5) {
        //查询文件信息并打开
        Loger.d("查询文件信息并打开");
        WaitShowDialog progressDialog = new WaitShowDialog(Objects.requireNonNull(activity), R.style.yozo_ui_dialog_style, activity.getString(R.string.yozo_ui_in_load));
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getFileInfo(fileModel.getFileId()), new RxSafeObserver<CloudFileInfo>() {
            @Override
            public void onNext(CloudFileInfo cloudFileInfo) {
                Loger.d("查询文件信息并打开" + cloudFileInfo);

                String md5 = cloudFileInfo.getMd5();
                // Leading zeros are stripped from the server hash before comparing, so "00ab12"
                // becomes "ab12". The comparison with the local hash is exact and case-sensitive,
                // and an all-zero hash becomes empty.
                while (md5.length() > 0 && md5.startsWith("0")) {
                    md5 = md5.substring(1);
                }
                if (!localMd5.equals(md5)) {
                    Loger.i("和服务器上的md5值不同，重新下载");
                    downOpenEditFile(fileModel);
                } else {
                    Loger.i("和服务器上的md5值一样，打开文件");
                    // On a match the cached copy opens in edit mode; its display path was already
                    // set in thenOpenFile before this request.
                    openLocalFile(fileModel);
                }
            }
        }.setProgressDialog(progressDialog));
    }

    private void openLocalFile(@NonNull FileModel fileModel) {
        openLocalFile(fileModel, false);
    }

    private void openLocalFile(@NonNull FileModel fileModel, boolean readIf) {
        // Relies on the display path having been set; if no file exists there, the only result is
        // a not-exist toast.
        File file = new File(fileModel.getDisplayPath());
        if (file.exists()) {
            // Extensions are compared in lower case, so "A.PDF" also goes to the PDF viewer;
            // anything other than .pdf or .txt goes to the office viewer.
            if (fileModel.getName().toLowerCase().endsWith(".pdf")) {
                MutiDeviceRouterProvider.getOfficeRouter().startPdfActivity(activity, fileModel, fileModel.getDisplayPath(), fileModel.getDisplayPath(), Intent.ACTION_VIEW, readIf);
            } else if (fileModel.getName().toLowerCase().endsWith(".txt")) {
                MutiDeviceRouterProvider.getOfficeRouter().startTxtActivity(activity, fileModel, fileModel.getDisplayPath(), Intent.ACTION_VIEW, readIf);
            } else {
                Loger.i("openLocalFile:" + new Gson().toJson(fileModel));
                MutiDeviceRouterProvider.getOfficeRouter().startOfficeActivity(activity, fileModel, fileModel.getName(), fileModel.getDisplayPath(), Intent.ACTION_VIEW, null, readIf);
            }
        } else {
            ToastUtil.showShort(R.string.yozo_ui_file_not_exist);
        }
    }

    private void openLocalFileReadOnly(@NonNull FileModel fileModel) {
        openLocalFile(fileModel, true);
    }

    private void thenOpenFile(FileModel fileModel) {
        Loger.i(new Gson().toJson(fileModel));
        //统一处理在线或离线状态的文件
        if (fileModel.isFolder()) {
            //打开文件夹
            Bundle bundle = new Bundle();
            // The whole FileModel is passed as a Serializable keyed by its class name. postValue
            // hands the folder open to whatever observes the shared task LiveData.
            bundle.putSerializable(FileModel.class.getName(), fileModel);
            if (fileModel.isCloud()) {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.openCloudFolder).setBundle(bundle));
            } else {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.openLocalFolder).setBundle(bundle));
            }
        } else {
            if (fileModel.isCloud()) {

                // Cloud files need the network even when a cached copy exists, because the MD5
                // check queries the server.
                if (!NetWorkCheckUtil.isNetWorkConnected(activity)) {
                    ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    return;
                }
                // The cached copy is looked up by file name alone under the cloud cache directory.
                File file = new File(BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName());
                if (file.exists()) {//如果文件本地已经存在
                    Loger.i("文件本地已存在，查文件信息");
                    fileModel.setDisplayPath(file.getPath());
                    //然后需要调网路查询文件md5值
                    getFileInfoOpen(fileModel, FileUtils.getFileMD5(file));
                } else {
                    //如果本地不存在，则重新下载文件并打开
                    Loger.i("文件本地不存在，下载后打开");
                    downOpenEditFile(fileModel);
                }
            } else {
                Loger.i("打开本地类型文件");
                openLocalFile(fileModel);
            }
        }
    }

    /**
     * 删除文件只读查看方法调用此方法
     *
     * @param fileModel
     */
    public void checkPermissionThenOpeRecycleFile(final FileModel fileModel) {
        if (null == activity) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Unlike checkPermissionThenOpenFile, permissions are always requested here and the cache
        // is not consulted; a grant always leads to a read-only download.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new RxSafeObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (!aBoolean) {
                    ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
                } else {
                    downOpenReadFile(fileModel);
                }

            }
        });
    }

    /**
     * 检查存储权限，已授权则直接打开，否则先申请权限，被拒绝时提示
     *
     * @param fileModel
     */
    public void checkPermissionThenOpenFile(final FileModel fileModel) {
        if (activity == null) {
            Loger.e("activity is null");
            return;
        }
        // If permissions are already granted, the request is skipped and the file opens at once;
        // otherwise the request result decides between a refusal toast and the same open path.
        boolean b = PermissionUtil.checkPermission(activity);
        if (b) {
            thenOpenFile(fileModel);
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new RxSafeObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean) {
                        ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
                    } else {
                        thenOpenFile(fileModel);
                    }

                }
            });
        }
    }


}
