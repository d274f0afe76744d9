/*
 * Rename dialog for one local or cloud file or folder, using the edit field and confirm button
 * from FileBaseDialog's binding. The field is prefilled with the name, without the type part for
 * files. Confirm validates the text, re-appends the original type for files, then builds a cloud
 * or a local rename Observable. RxSafeHelper runs it; the dialog closes when the stream begins,
 * and a successful result is passed to the callback from setCallBack, which must be set before
 * confirming. Cloud renames also post a work_rename task through AppLiveDataManager.
 */
package com.syrotro.office.phone.ui.dialog;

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
import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.office.phone.Interface.FileItemCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.utils.InputCheckUtil;

import io.reactivex.Observable;

import java.io.File;

public class FileRenameDialog extends FileBaseDialog {
    FileModel fileModel;
    FileItemCallBack itemCallBack;

    public FileRenameDialog(@NonNull FileModel model) {
        fileModel = model;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested on every resume, so it reopens on the field when the user
        // comes back to the dialog.
        InputUtil.showInputForEditText(binding.et);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(R.string.yozo_ui_rename);

        String newName = fileModel.getName();
        // Files show the value from FileUtil.getFileName, while the type from getFileType is kept
        // aside and appended again on confirm, so the user edits only the base name.
        if (!fileModel.isFolder()) {
            newName = FileUtil.getFileName(newName);
        }
        String fileType = FileUtil.getFileType(fileModel);

        if (fileModel.isFolder()) {
            binding.et.setText(fileModel.getName());
        } else {
            binding.et.setText(newName);
        }
        // Places the cursor after the prefilled text.
        binding.et.setSelection(binding.et.getText().toString().length());
        binding.btnTrue.setOnClickListener(v -> {
            String name = binding.et.getText().toString().trim();

            // Checks run in order: empty, special characters, length, emoji; the first failure
            // shows its toast and returns, leaving the dialog open for another try.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(fileModel.isFolder() ?
                        R.string.yozo_ui_pls_enter_file_package_name :
                        R.string.yozo_ui_pls_enter_file_name);
                return;
            }

            if (InputCheckUtil.isSpecialChar(name)) {
                ToastUtil.showShort(R.string.yozo_ui_warning_not_contain_special_character);
                return;
            }

            if (InputCheckUtil.isOverSizeString(name)) {
                ToastUtil.showShort(R.string.yozo_ui_warning_not_over_40_characters);
                return;
            }


            if (InputCheckUtil.containEmojiChar(name)) {
                ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
                return;
            }


            // For example, typing "report" for a file whose type is "docx" submits "report.docx";
            // folders keep the text as typed.
            if (!fileModel.isFolder()) {
                name += "." + fileType;
            }

            Observable<RenameResult> observable;

            // Only cloud renames need the network; when offline a toast is shown and the dialog
            // stays open.
            if (fileModel.isCloud()) {
                if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
                    com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    return;
                }
                observable = renameCloudFile(fileModel, name);
            } else {
                observable = renameFileLocal(fileModel, name, getContext());
            }
            RxSafeHelper.bindOnYoZoUI(observable, new RxSafeObserver<RenameResult>() {

                @Override
                public void onBegin() {
                    // Closing on onBegin hides the dialog as soon as the rename starts; onRelease
                    // closes it again when the stream ends.
                    dismiss();
                    super.onBegin();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Server failures arrive here as the exception thrown in renameCloudFile, so
                    // its msg becomes the toast text.
                    ToastUtil.showShort(e.getMessage());
                }

                @Override
                public void onNext(RenameResult result) {
                    super.onNext(result);
                    // Failed results already showed their own toast inside the rename methods, so
                    // nothing more is shown here.
                    if (result.success) {
                        if (fileModel.isCloud()) {
                            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_rename));
                        }
                        itemCallBack.onItemChanged(result.model);
                        ToastUtil.showLong(R.string.yozo_ui_home_opt_success);
                    }

                }

                @Override
                public void onRelease() {
                    dismiss();
                    super.onRelease();
                }
            });


        });
    }

    public FileRenameDialog setCallBack(@NonNull FileItemCallBack callback) {
        this.itemCallBack = callback;
        return this;
    }

    /**
     * Rule failures here return a failed result instead of an error, so onNext gets success=false
     * and no success toast appears. The same-name check compares full names including type, e.g.
     * renaming "a.docx" to "a.docx" is refused.
     */
    private Observable<RenameResult> renameCloudFile(FileModel model, String name) {
        if ("".equals(name) && model.isFolder()) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
            return Observable.just(RenameResult.failed());
        }
        if (name.startsWith(".") && FileFilterHelper.enableFileType(69905, name) && !model.isFolder()) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_name);
            return Observable.just(RenameResult.failed());
        }
        if (model.getName().equals(name)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_two_file_name_is_same);
            return Observable.just(RenameResult.failed());
        }
        if (InputCheckUtil.containEmojiChar(name)) {
            ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
            return Observable.just(RenameResult.failed());
        }
        // A response with apiSuccess false becomes an exception carrying msg; otherwise success
        // depends on the returned data being empty, and any non-empty data yields a failed result.
        // The name is changed on the passed model itself, so the caller's instance is updated.
        return RemoteDataSourceImpl.getInstance().renameFile(model.getFileId(), name)
                .map(it -> {
                    if (!it.apiSuccess()) {
                        throw new Exception(it.msg);
                    }
                    return it.getData();
                })
                .map(TextUtils::isEmpty)
                .map(it -> {
                    if (it) {
                        model.setName(name);
                        return RenameResult.success(model);
                    } else {
                        return RenameResult.failed();
                    }
                });
    }

    private Observable<RenameResult> renameFileLocal(FileModel model, String name, Context context) {

        // Cuts the old name off the end of the display path and appends the new one, e.g.
        // "/sdcard/docs/a.txt" with "b.txt" gives "/sdcard/docs/b.txt"; this relies on the display
        // path ending with getName().
        String newPath = model.getDisplayPath()
                .substring(0, model.getDisplayPath().length() - model.getName().length()) + name;


        File oldFile = new File(model.getDisplayPath());
        File newFile = new File(newPath);
        // An unchanged name is refused before any file system call is made.
        if (model.getName().equals(name)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_two_file_name_is_same);
            return Observable.just(RenameResult.failed());
        }
        // Result 0 leads to success, 2 shows the same-name toast, and any other value shows the
        // copy-failure toast.
        int ret = FileUtil.reNameFileTo(oldFile, newFile, true);
        if (ret == 0) {
            FileDataLoadTask.refreshMediaScanner(context, newPath);
            ContentValues values = new ContentValues();
            values.put("displayPath", newPath);
            values.put("name", name);
            // The database updates run inside map, so they happen only when RxSafeHelper
            // subscribes. Both are keyed by the old display path, which is read before
            // setDisplayPath replaces it.
            return Observable.just(values)
                    .map(_values -> {
                        LocalDataSourceImpl.getInstance().updateStarData(_values, model.getDisplayPath());
                        LocalDataSourceImpl.getInstance()
                                .updateOpenData(_values, model.getDisplayPath());
                        model.setName(name);
                        model.setDisplayPath(newPath);
                        return RenameResult.success(model);
                    });

        } else if (ret == 2) {

            ToastUtil.showShort(R.string.yozo_ui_two_file_name_is_same);
            return Observable.just(RenameResult.failed());

        } else {
            // The media scanner is refreshed for the new path on failure as well as on success.
            FileDataLoadTask.refreshMediaScanner(context, newPath);
            ToastUtil.showLong(context.getResources().getString(R.string.yozo_ui_home_localcopy_fail));
            return Observable.just(RenameResult.failed());

        }

    }

    /**
     * Carries the rename outcome through the stream; model is set only on success and stays null
     * for failed results.
     */
    static class RenameResult {
        boolean success;
        FileModel model;

        private RenameResult() {
        }

        private static RenameResult failed() {
            RenameResult result = new RenameResult();
            result.success = false;
            return result;
        }

        private static RenameResult success(FileModel model) {
            RenameResult result = new RenameResult();
            result.success = true;
            result.model = model;
            return result;
        }
    }
}
