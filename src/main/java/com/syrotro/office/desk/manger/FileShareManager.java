/*
 * Builder that collects the files to share and creates a FileOptShareDialog from them. Call of,
 * then one of the apply methods, then getDialog; shareList exists only after an apply call.
 */
package com.syrotro.office.desk.manger;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.ui.dialog.FileOptShareDialog;

import java.util.ArrayList;
import java.util.List;

public class FileShareManager {

    private FragmentActivity activity;
    private ArrayList<FileModel> shareList;

    public static FileShareManager of(FragmentActivity activity) {
        FileShareManager deleteManger = new FileShareManager();
        deleteManger.activity = activity;
        return deleteManger;
    }

    /**
     * Each apply call replaces the list instead of adding to it, so only the most recent selection
     * is shared.
     */
    public FileShareManager apply(@NonNull FileModel fileModel){
        shareList = new ArrayList<>();
        shareList.add(fileModel);
        return this;
    }

    public FileShareManager apply(List<FileModel> fileModels){
        shareList = new ArrayList<>();
        shareList.addAll(fileModels);
        return this;
    }

    public FileOptShareDialog getDialog() {
        // An empty selection returns null instead of a dialog, so callers must check for null
        // before showing it.
        if(shareList.size() > 0){
            return new FileOptShareDialog(shareList);
        }
        return null;
    }

}
