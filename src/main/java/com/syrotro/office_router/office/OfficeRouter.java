/*
 * Declares how txt, PDF and office documents are opened and how a file is exported, with a nested
 * callback that export code reports results through. Device-specific sub-interfaces extend it, and
 * MutiDeviceRouterProvider.getOfficeRouter picks one of them by device type.
 */
package com.syrotro.office_router.office;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;

public interface OfficeRouter {
    void startTxtActivity(Context context, Object extraData, String filePath, String fileName, boolean isTemplate);
    void startPdfActivity(Context context, Object extraData, String filePath, String fileName, String thumbPath, boolean isPurchased);
    void startOfficeActivity(Context context, Object extraData, String filePath, String fileName,
                             String user, String topActivityClassName,
                             boolean isPurchased);
    void exportSave(@NonNull FragmentManager fragmentManager, File file,
                    boolean isScreenShot, ExportCallBack callBack);

     /**
      * Outcomes of an export: adding a shortcut, or saving to local storage or to the cloud with
      * the result string and the progress dialog.
      */
     interface  ExportCallBack{
        void  addShortCut(boolean isNewVersion);
        void saveToLocal(String result, DialogFragment progressDialogFragment);
        void  saveToCloud(String result, String extension, String newPath, DialogFragment progressDialogFragment);
    }
}
