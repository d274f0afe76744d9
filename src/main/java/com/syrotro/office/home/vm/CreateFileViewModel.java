/*
 * Creates a folder from the name bound to folderNameContent, either through the remote data source
 * or on the local file system, depending on setCouldFolder. On success both paths clear the name,
 * set createActive to false and put the new folder name in createSuccessFileNameCall. Each path
 * shows a toast with the result.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.R;

import java.io.File;

public class CreateFileViewModel extends ViewModel {

    public ObservableBoolean createActive = new ObservableBoolean(false);
    public ObservableField<String> createSuccessFileNameCall = new ObservableField<>();
    public final ObservableField<String> folderNameContent = new ObservableField<>();
    /**
     * Chooses the remote path in createFolder. It stays false until setCouldFolder is called.
     */
    private boolean couldFolder = false;

    /**
     * The name is read once here, so later edits to folderNameContent do not affect a request
     * already sent.
     */
    public void createFolder(String currentPath) {
        String folderName = this.folderNameContent.get();
        Loger.i("创建Folder" + folderName);
        if (couldFolder) {
            Loger.i("创建云文件-" + currentPath + "_" + folderName);
            createCloudFolder(currentPath, folderName);
        } else {
            File file = new File(currentPath, folderName);
            Loger.i("创建本地文件-" + file.getPath());
            createLocalFolder(file);
        }
    }

    /**
     * Resets the input and leaves create mode without touching any folder.
     */
    public void cancelCreate() {
        this.folderNameContent.set("");
        createActive.set(false);
    }

    public void setCouldFolder(boolean couldFolder) {
        this.couldFolder = couldFolder;
    }

    private void createCloudFolder(String currentPath, String newFolderName) {
        // The account comes from shared preferences under the key "account" and is passed to the
        // remote call as it is.
        String account = SharedPreferencesUtil.getInstance(IOModule.getContext()).getSP("account");
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().createFolder(account, currentPath, newFolderName), new RxSafeObserver<CreateFolderResult>() {
            @Override
            public void onNext(CreateFolderResult createFolderResult) {
                createActive.set(false);
                folderNameContent.set("");
                createSuccessFileNameCall.set(createFolderResult.getFolderName());
                // Besides the local fields, it posts a cloud_files_created task through
                // AppLiveDataManager so other observers can react to the new remote folder.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.cloud_files_created));
                ToastUtil.showShort(R.string.home_create_new_folder_success);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                // The exception message is appended after a comma to the failure text. On failure
                // the name and createActive are left unchanged, so the user can retry.
                ToastUtil.showShort(IOModule.getContext().getString(R.string.home_create_new_folder_fail) + "," + exception.getMessage());
            }
        });
    }

    private void createLocalFolder(File file) {
        // Starts as the generic failure message and stays so when mkdirs returns false.
        int hint = R.string.home_create_new_folder_fail;
        // An existing path gives the "same folder" message without trying to create it. A file
        // with that name also counts as existing.
        if (file.exists()) {
            hint = R.string.home_create_new_folder_fail_has_same_folder;
        } else if (file.mkdirs()) {
            hint = R.string.home_create_new_folder_success;
            this.createActive.set(false);
            this.createSuccessFileNameCall.set(file.getName());
            this.folderNameContent.set("");
        }
        ToastUtil.showShort(hint);
    }

}
