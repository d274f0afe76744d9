/*
 * Collects the files to share and wraps them in a share dialog. Create it with of, set the list
 * with an apply overload, then call getDialog, which requires that apply was called first.
 */
package com.syrotro.office.phone.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.ui.dialog.FileOptShareDialog;

import java.util.ArrayList;
import java.util.List;

public class FileShareManager {
        private FragmentActivity activity;
        private ArrayList<FileModel> shareList;
        public static FileShareManager of(FragmentActivity activity) {
            FileShareManager fileShareManager = new FileShareManager();
            fileShareManager.activity = activity;
            return fileShareManager;
        }
        /**
         * Each apply call replaces any earlier list, so only the last call counts.
         */
        public FileShareManager apply(@NonNull FileModel fileModel) {
            shareList = new ArrayList<>();
            shareList.add(fileModel);
            return this;
        }
        public FileShareManager apply(List<FileModel> toBeOptFileList) {
            shareList = new ArrayList<>();
            shareList.addAll(toBeOptFileList);
            return this;
        }

        public FileOptShareDialog getDialog() {

            // An empty list returns null, so callers must check before showing; otherwise the
            // dialog receives this instance's list.
            if (shareList.size() > 0) {
                return new FileOptShareDialog(shareList);
            } else {
                return null;
            }
        }
}
