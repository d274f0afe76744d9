/*
 * Shows a confirmation dialog for deleting one file and runs the delete when the user confirms.
 * The file name appears in a disabled, transparent text field. On confirm, deleteFile builds an
 * Observable<Boolean>: a remote delete-by-id for cloud files, or deleteSingleFile for local ones.
 * RxSafeHelper.bindOnYoZoUI then drives an observer that relabels the button, reports the result
 * in a toast, notifies the item callback and dismisses. Only the two-argument constructor sets the
 * file, so the dialog has nothing to delete unless it was built that way.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.architecture.ArchCore;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.Interface.FileItemCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogSingelDeleteBinding;

import io.reactivex.Observable;

import java.io.File;

public class FileDeleteSingleDialog extends DialogFragment {
    /**
     * Set only by the two-argument constructor; when it is null, onViewCreated closes the dialog
     * before wiring any button.
     */
    private FileModel fileModel;
    private FileItemCallBack itemCallBack;

    protected PhoneYozoUiDialogSingelDeleteBinding mBinding;

    /**
     * Empty constructor used when the framework re-creates the fragment; fileModel and
     * itemCallBack stay null, so the dialog dismisses itself as soon as its view exists.
     */
    public FileDeleteSingleDialog() {
    }

    public FileDeleteSingleDialog(@NonNull FileModel fileModel, FileItemCallBack itemCallBack) {
        this.fileModel = fileModel;
        this.itemCallBack = itemCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_singel_delete, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fileModel == null) {
            dismiss();
            return;
        }
        // Back press and outside touches do not close the dialog, so it closes only through Cancel
        // or after a delete attempt.
        setCancelable(false);
        mBinding.btnCancel.setOnClickListener(v ->dismiss());
        mBinding.title.setText(R.string.yozo_ui_sure_to_delete_file);
        mBinding.et.setText(fileModel.getName());
        // Disabling the field and clearing its background makes the name read as a label rather
        // than an input.
        mBinding.et.setEnabled(false);
        mBinding.et.setBackgroundColor(getResources().getColor(R.color.yozo_ui_transparent));
        mBinding.btnTrue.setOnClickListener(v -> deleteFile(fileModel,itemCallBack));
    }

    private void deleteFile(FileModel fileModel, FileItemCallBack itemCallBack) {
        Observable<Boolean> observable;
        // For a cloud file, any non-empty string from the server counts as success; an empty
        // string maps to false and produces the "server error" toast.
        if (fileModel.isCloud()) {
            observable = RemoteDataSourceImpl.getInstance()
                    .deleteCloudFilesById(fileModel
                            .getFileId())
                    .map(s -> !TextUtils.isEmpty(s));
        }else {
            // For a local file, deleteSingleFile runs inside map when the observable is
            // subscribed, not here.
            observable = Observable.just(fileModel)
                    .map(this::deleteSingleFile);
        }

        RxSafeHelper.bindOnYoZoUI(observable,new RxSafeObserver<Boolean>(){
            @Override
            public void onBegin() {
                super.onBegin();
                // The confirm button shows the deleting label while the request is in progress.
                mBinding.btnTrue.setText(R.string.yozo_ui_recycle_deleting);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(ArchCore.getApplication().getString(R.string.yozo_ui_operatio_fail,e.getMessage()));
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // The dialog closes when the observer releases, whatever result was reported
                // before.
                dismiss();
            }

            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);
                String msg;
                if(isSuccess){
                    // The caller's list is told first, then a work_del task is posted so other
                    // observers of asynTaskLiveData can refresh.
                    itemCallBack.onItemDelete(fileModel);
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_del));
                    msg = ArchCore.getApplication().getString(R.string.yozo_ui_home_opt_success);
                }else{
                    msg = ArchCore.getApplication().getString(R.string.yozo_ui_operatio_fail,"server error");
                }
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Deletes a local file and returns whether it succeeded. A path that no longer exists counts
     * as success, and its star and open-history records are removed so lists drop the entry. An
     * existing file is handed to FileDataSouceImpl.deleteFileData, and that call's boolean becomes
     * the result.
     */
    private boolean deleteSingleFile(@NonNull FileModel fileModel) {
        String displayPath = fileModel.getDisplayPath();
        File file = new File(displayPath);
        if(!file.exists()){
            //已经不存在 误删除了，也需要删除 收藏/打开 记录
            LocalDataSourceImpl.getInstance().deleteStarData(displayPath);
            LocalDataSourceImpl.getInstance().deleteOpenData(displayPath);
            return true;
        }else {
            return FileDataSouceImpl.getInstance().deleteFileData(file);
        }
    }
}
