/*
 * Builds the move dialog for one or more files, choosing between the cloud and the local dialog.
 * Callers create it with of, fill the list with either apply overload, then call getDialog. apply
 * must be called before getDialog.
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

public class FileMoveManager {
    private FragmentActivity activity;
    private List<FileModel> moveList;

    public static FileMoveManager of(FragmentActivity activity) {
        FileMoveManager fileMoveManager = new FileMoveManager();
        fileMoveManager.activity = activity;
        return fileMoveManager;
    }

    /**
     * Each apply replaces the list rather than adding to it, so only the last call counts.
     */
    public FileMoveManager apply(@NonNull FileModel fileModel) {
        moveList = new ArrayList<>();
        moveList.add(fileModel);
        return this;
    }

    public FileMoveManager apply(List<FileModel> toBeOptFileList) {
        moveList = new ArrayList<>();
        moveList.addAll(toBeOptFileList);
        return this;
    }

    public DialogFragment getDialog() {
        Loger.i("from activity " + activity);
        // An empty list returns null, so callers must check before showing.
        if (moveList.isEmpty()) {
            return null;
        }
        // Only the first entry decides the dialog type. A mixed list whose first file is a cloud
        // file goes entirely to the cloud dialog.
        if (moveList.get(0).isCloud()) {
           return FileOptCloudMoveCopyUploadDialog.move(moveList);
        }else {
            return FileOptLocalMoveOrCopyDialog.move(moveList);
        }
    }
}
