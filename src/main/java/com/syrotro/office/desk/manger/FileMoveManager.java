/*
 * Builds the move dialog for one or more files, mirroring FileCopyManager. of() binds the
 * activity, apply() copies the files into a new list, and getDialog() returns a cloud or local
 * move dialog.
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

public class FileMoveManager {
    private FragmentActivity activity;
    private List<FileModel> moveList;

    public static FileMoveManager of(FragmentActivity activity) {
        FileMoveManager manager = new FileMoveManager();
        manager.activity = activity;
        return manager;
    }

    public FileMoveManager apply(@NonNull FileModel model) {
        this.moveList = new ArrayList<>();
        moveList.add(model);
        return this;
    }

    /**
     * Replaces any earlier selection with a copy of the given list, so later changes to the
     * caller's list are not seen.
     */
    public FileMoveManager apply(List<FileModel> list) {
        this.moveList = new ArrayList<>();
        moveList.addAll(list);
        return this;
    }

    public DialogFragment getDialog() {
        Loger.i("from activity " + activity);
        DialogFragment fragment;

        List<FileModel> newList = moveList;
        // apply must be called beforehand because moveList is assigned nowhere else. An empty
        // selection returns a dev dialog with an error message instead of a move dialog.
        if (newList.isEmpty()) {
            return new FileOptDevDialog().setContent("错误的数据");
        }
        // The first file alone decides between the cloud and local move dialogs for the whole
        // list.
        if (newList.get(0).isCloud()) {
            fragment = FileOptCloudMoveCopyUploadDialog.move(newList);
        } else {
            fragment = FileOptLocalMoveOrCopyDialog.move(newList);
        }
        return fragment;
    }

}
