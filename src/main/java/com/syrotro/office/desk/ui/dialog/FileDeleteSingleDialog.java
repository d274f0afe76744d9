/*
 * Asks for confirmation, then deletes one file either from cloud storage or from the device. The
 * model and item callback come only through the two-argument constructor; without them the dialog
 * closes itself as soon as its view exists. Confirming builds a Boolean stream: the cloud branch
 * calls the remote delete by file id, while the local branch removes the file on disk or only its
 * star and open records. RxSafeHelper observes the result: success notifies the callback, posts a
 * delete work task and shows a toast, and the dialog closes on release.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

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
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileItemCallBack;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogSingelDeleteBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

public class FileDeleteSingleDialog extends DeskDialogFragment {
    protected DeskYozoUiDialogSingelDeleteBinding mBinding;

    private FileModel fileModel;
    private FileItemCallBack itemCallBack;

    /**
     * A no-argument constructor used when the system recreates the fragment; the fields stay null,
     * so onViewCreated dismisses at once.
     */
    public FileDeleteSingleDialog() {
    }

    public FileDeleteSingleDialog(@NonNull FileModel fileModel, FileItemCallBack itemCallBack) {
        this.fileModel = fileModel;
        this.itemCallBack = itemCallBack;
    }

    private void deleteFile(FileModel fileModel, FileItemCallBack itemCallBack) {
        Observable<Boolean> delObservable;
        if (fileModel.isCloud()) {
            // The server's reply string counts as success when non-empty; an empty or null reply
            // becomes false and produces the server-error toast.
            delObservable = RemoteDataSourceImpl.getInstance().deleteCloudFilesById(fileModel.getFileId())
                    .map((Function<String, Boolean>) s -> !TextUtils.isEmpty(s));
        } else {
            // Wrapping the local delete in map defers it until the stream is subscribed, rather
            // than running it at click time.
            delObservable = Observable.just(fileModel).map(f -> deleteSingleFile(f));
        }
        RxSafeHelper.bindOnYoZoUI(delObservable, new RxSafeObserver<Boolean>() {
            @Override
            public void onBegin() {
                super.onBegin();
                // The confirm button shows the deleting text as soon as the observer begins.
                mBinding.btnTrue.setText(R.string.yozo_ui_recycle_deleting);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On an error only the toast with the exception message is shown; the item
                // callback is not told anything.
                ToastUtil.showShort(ArchCore.getApplication().getString(R.string.yozo_ui_operatio_fail, e.getMessage()));
            }

            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                String showContent;
                if (success) {
                    // The list is told to drop the item before the delete work task is posted for
                    // other observers.
                    itemCallBack.onItemDelete(fileModel);
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_del));
                    showContent = ArchCore.getApplication().getString(R.string.yozo_ui_home_opt_success);
                }else{
                    // Reached when either branch returns false, so a failed local delete also
                    // shows this server-error text.
                    showContent = ArchCore.getApplication().getString(R.string.yozo_ui_operatio_fail, "server error");
                }
                ToastUtil.showShort(showContent);

            }

            @Override
            public void onRelease() {
                // The dialog closes from onRelease rather than from onNext or onError.
                super.onRelease();
                dismiss();
            }

        });
    }

    /**
     * A file that no longer exists on disk counts as already deleted: only its star and open
     * records for the path are removed, and the method returns true. An existing file is handed to
     * FileDataSouceImpl, whose boolean becomes the result.
     */
    private boolean deleteSingleFile(@NonNull FileModel fileModel) {
        String displayPath = fileModel.getDisplayPath();
        File file = new File(displayPath);
        if (!file.exists()) {
            LocalDataSourceImpl.getInstance().deleteStarData(displayPath);
            LocalDataSourceImpl.getInstance().deleteOpenData(displayPath);
            return true;
        } else {
            return FileDataSouceImpl.getInstance().deleteFileData(file);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_singel_delete, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards the no-argument construction path, where there is nothing to delete or notify.
        if (fileModel == null || itemCallBack == null) {
            dismiss();
            return;
        }
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.title.setText(R.string.yozo_ui_clear);

        // The et field serves as a read-only message here: it is disabled and given a transparent
        // background.
        mBinding.et.setText(R.string.yozo_ui_sure_to_delete_file);
        mBinding.et.setEnabled(false);
        mBinding.et.setBackgroundColor(getResources().getColor(R.color.yozo_ui_transparent));
        mBinding.btnTrue.setOnClickListener(v -> deleteFile(fileModel, itemCallBack));

    }


}
