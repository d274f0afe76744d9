/*
 * Builds the copy dialog for one or more files. of() binds the activity, apply() stores the files,
 * and getDialog() picks a cloud or local copy dialog.
 */
package com.syrotro.office.desk.manger;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.ui.dialog.FileOptCloudMoveCopyUploadDialog;
import com.syrotro.office.desk.ui.dialog.FileOptDevDialog;
import com.syrotro.office.desk.ui.dialog.FileOptLocalMoveOrCopyDialog;

import java.util.ArrayList;
import java.util.List;

public class FileCopyManager {
    private FragmentActivity activity;
    private List<FileModel> list;

    public static FileCopyManager of(FragmentActivity activity) {
        FileCopyManager manager = new FileCopyManager();
        manager.activity = activity;
        return manager;
    }

    public FileCopyManager apply(@NonNull FileModel model) {
        list = new ArrayList<>();
        list.add(model);
        return this;
    }

    public FileCopyManager apply(List<FileModel> list) {
        // Copies into a fresh list, so later changes to the caller's list do not alter the dialog
        // input.
        this.list=new ArrayList<>();
        this.list.addAll(list);
        return this;
    }

    public DialogFragment getDialog() {
        Loger.i("from activity " + activity);
        List<FileModel> newList = list;
        // apply must have run first, since it is the only place the list is assigned. An empty
        // list yields a dev dialog showing an error text instead of a copy dialog.
        if (newList.isEmpty()) {
            return new FileOptDevDialog().setContent("错误的数据");
        }
        // Only the first file's isCloud flag is checked, so a mixed list is handled entirely by
        // the dialog chosen for that file.
        if (newList.get(0).isCloud()) {
            return FileOptCloudMoveCopyUploadDialog.copy(newList);
        } else {
            return FileOptLocalMoveOrCopyDialog.copy(newList);
        }
    }

}
