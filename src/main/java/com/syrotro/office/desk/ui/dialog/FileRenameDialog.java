/*
 * Renames one file or folder, local or cloud, from a dialog that fills an edit field with the
 * current name. When confirm is pressed, the typed name is checked, a file's type is added back,
 * and a cloud or local rename observable is built. RxSafeHelper runs that observable, showing a
 * progress bar while it works. On success the shared FileModel is updated in place and handed to
 * the item callback, and the dialog is closed once the stream is released.
 */
package com.syrotro.office.desk.ui.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.FileDataLoadTask;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.FileUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileItemCallBack;
import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.utils.InputCheckUtil;

import io.reactivex.Observable;

import java.io.File;

public class FileRenameDialog extends FileBaseDialog {

    /**
     * The same instance the caller passed in; a successful rename changes its name, and for local
     * files its display path too.
     */
    FileModel fileModel;
    /**
     * Set through setCallBack before the user confirms, because a successful rename calls it
     * without a null check.
     */
    FileItemCallBack itemCallBack;

    public FileRenameDialog(@NonNull FileModel fileModel) {
        this.fileModel = fileModel;
    }

    /**
     * 云端文件重命名
     */
    private Observable<RenameResult> renameCloudFile(FileModel fileModel, String newName) {
        // The server reply is turned into a RenameResult in three steps: a non-success API status
        // throws, the payload is reduced to whether it is empty, and an empty payload counts as
        // success.
        return RemoteDataSourceImpl.getInstance()
                .renameFile(fileModel.getFileId(), newName)
                .map(res -> {
                    if (!res.apiSuccess()) {
                        // Throwing here routes the server message to onError, which shows it as a
                        // toast.
                        throw new Exception(res.msg);
                    }
                    return res.getData();
                })
                .map(TextUtils::isEmpty)
                .map(isEmpty -> {
                    // Success is signalled by an empty data string, so any returned text is
                    // treated as a failed rename.
                    if (isEmpty) {
                        fileModel.setName(newName);
                        return RenameResult.success(fileModel);
                    } else {
                        return RenameResult.failed();
                    }
                });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(R.string.yozo_ui_rename);

        String fileName = fileModel.getName();
        // For files the edit field gets the FileUtil.getFileName form of the name, while the type
        // is kept apart in fileType and added back on confirm; folders show their full name.
        if (!fileModel.isFolder()) {
            fileName = FileUtil.getFileName(fileName);
        }
        String fileType = FileUtil.getFileType(fileModel);

        if (fileModel.isFolder()) {
            binding.et.setText(fileModel.getName());
        } else {
            binding.et.setText(fileName);
        }

        // Puts the cursor after the prefilled text so the user can keep typing at the end.
        binding.et.setSelection(binding.et.getText().toString().length());
        InputUtil.showInputForEditText(binding.et);
        FileRenameDialog dialog = this;
        binding.btnTrue.setOnClickListener(v -> {

            String name = binding.et.getText().toString().trim();

            // Checks run in a fixed order, empty, then special characters, then emoji, and only
            // the first failing one shows a toast.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
            } else if (InputCheckUtil.isSpecialChar(name)) {
                ToastUtil.showShort(R.string.yozo_ui_warning_not_contain_special_character);
            } else if (InputCheckUtil.containEmojiChar(name)) {
                ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
            } else {
                if (!fileModel.isFolder()) {
                    // The stored type is appended after a dot, so typing "report" for a file whose
                    // type is "docx" gives "report.docx".
                    name = name + "." + fileType;
                }
                Observable<RenameResult> rename;
                if (fileModel.isCloud()) {
                    // Cloud renames need a connection, so the dialog stays open with a toast when
                    // the network check fails.
                    if (!NetWorkCheckUtil.isNetWorkConnected(dialog.getActivity())) {
                        ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                        return;
                    }
                    if ("".equals(name) && fileModel.isFolder()) {
                        ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
                        return;

                    }
                    // For files, a name that starts with a dot and passes
                    // FileFilterHelper.enableFileType with this flag value is rejected with the
                    // enter-a-name toast.
                    if (name.startsWith(".") && FileFilterHelper.enableFileType(69905, name) && !fileModel.isFolder()) {
                        ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_name);
                        return;
                    }
                    // Compares against the full current name, type included, so an unchanged cloud
                    // name is stopped before any request is sent.
                    if (fileModel.getName().equals(name)) {
                        ToastUtil.showShort(R.string.yozo_ui_two_file_name_is_same);
                        return;
                    }
                    rename = renameCloudFile(fileModel, name);
                } else {
                    // The local disk rename runs at this point on the click thread; only the
                    // record updates inside the returned observable wait for subscription.
                    rename = renameFileLocal(fileModel, name, getContext());
                }

                RxSafeHelper.bindOnYoZoUI(rename, new RxSafeObserver<RenameResult>() {

                    @Override
                    public void onBegin() {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        super.onBegin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(RenameResult value) {
                        super.onNext(value);
                        if (value.success) {
                            // Only cloud renames post a work_rename task so observers of the
                            // shared task LiveData can reload; local changes reach the UI through
                            // the callback alone.
                            if (fileModel.isCloud()) {
                                //需要刷新列表
                                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_rename));
                            }
                            itemCallBack.onItemChanged(value.model);
                            ToastUtil.showLong(R.string.yozo_ui_home_opt_success);
                        }
                    }

                    @Override
                    public void onRelease() {
                        binding.progressBar.setVisibility(View.GONE);
                        // Closes the dialog after success, failure or error alike, so the user has
                        // to reopen it to try another name.
                        dialog.dismiss();
                        super.onRelease();
                    }
                });
            }
        });
    }

    public FileRenameDialog setCallBack(@NonNull final FileItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
        return this;
    }

    /**
     * Result passed down the rename stream; model is set only by success, so failed results have a
     * null model.
     */
    static class RenameResult {

        boolean success;
        FileModel model;

        private RenameResult() {

        }

        private static RenameResult failed() {
            RenameResult renameResult = new RenameResult();
            renameResult.success = false;
            return renameResult;
        }

        private static RenameResult success(FileModel model) {
            RenameResult renameResult = new RenameResult();
            renameResult.success = true;
            renameResult.model = model;
            return renameResult;
        }
    }

    /**
     * Builds the new path by removing the old name from the end of the display path and adding the
     * new one; for example "/docs/a.txt" with old name "a.txt" and new name "b.txt" becomes
     * "/docs/" plus "b.txt", that is "/docs/b.txt".
     */
    private Observable<RenameResult> renameFileLocal(FileModel fileModel, String name, Context context) {
        String displayPath = fileModel.getDisplayPath();
        String oldName = fileModel.getName();
        String substring = displayPath.substring(0, displayPath.length() - oldName.length());
        String newPath = substring + name;

        int renameResult = FileUtil.reNameFileTo(new File(displayPath), new File(newPath), true);
        // FileUtil.reNameFileTo returns 0 on success and 2 when the names match, per the branch
        // comment; any other value is treated as a failure.
        if (renameResult == 0) {
            FileDataLoadTask.refreshMediaScanner(context,
                    newPath);
            //更新收藏记录和打开记录中的路径和名称
            ContentValues cv = new ContentValues();
            cv.put("displayPath", newPath);
            cv.put("name", name);
            // The star and open records are looked up by the old display path, so they must be
            // updated before setDisplayPath replaces it on the model.
            return Observable.just(cv).map(contentValues -> {

                LocalDataSourceImpl.getInstance()
                        .updateStarData(cv, fileModel.getDisplayPath());
                LocalDataSourceImpl.getInstance()
                        .updateOpenData(cv, fileModel.getDisplayPath());

                fileModel.setName(name);
                fileModel.setDisplayPath(newPath);
                return RenameResult.success(fileModel);
            });
        } else if (renameResult == 2) {
            // 重命名文件的时候，文件名称相同
            ToastUtil.showShort(R.string.yozo_ui_two_file_name_is_same);
            return Observable.just(RenameResult.failed());
        } else {
            // The failure branch also asks the media scanner to refresh the new path, shows a
            // copy-failed toast, and emits a failed result so onRelease still closes the dialog.
            FileDataLoadTask.refreshMediaScanner(context, newPath);
            ToastUtil.showLong(context.getResources().getString(R.string.yozo_ui_home_localcopy_fail));
            return Observable.just(RenameResult.failed());
        }
    }


}
