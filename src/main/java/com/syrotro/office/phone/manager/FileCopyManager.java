/*
 * Collects one or more files through an of/apply chain and picks the copy dialog for them. It
 * returns the cloud dialog when the first file is a cloud file, and the local move-or-copy dialog
 * otherwise.
 */
package com.syrotro.office.phone.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.ui.dialog.FileOptCloudMoveCopyUploadDialog;
import com.syrotro.office.phone.ui.dialog.FileOptLocalMoveOrCopyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 复制到
 */
public class FileCopyManager {

    private FragmentActivity activity;
    private List<FileModel> list;

    public static FileCopyManager of(FragmentActivity activity) {
        FileCopyManager manager = new FileCopyManager();
        manager.activity = activity;
        return manager;
    }

    public FileCopyManager apply(@NonNull FileModel model) {
        this.list = new ArrayList<>();
        this.list.add(model);
        return this;
    }

    /**
     * Each apply copies into a new list, replacing whatever an earlier apply set.
     */
    public FileCopyManager apply(List<FileModel> list) {
        this.list = new ArrayList<>();
        this.list.addAll(list);
        return this;
    }

    public DialogFragment getDialog() {
        Loger.i("from activity "+activity);
        // An empty list gives no dialog, so callers must handle null. apply must be called before
        // this.
        if (list.isEmpty()) {
            return null;
        }
        if (list.get(0).isCloud()) {
            return FileOptCloudMoveCopyUploadDialog.copy(list);
        } else {
            return FileOptLocalMoveOrCopyDialog.copy(list);
        }
    }

}
