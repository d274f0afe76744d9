/*
 * Routes file opening and export for the pad-mini interface by building explicit intents to
 * DispatchActivity and by showing an export dialog. Each start method targets DispatchActivity,
 * adds file name and path extras under the keys that path uses, sets the data URI parsed from a
 * path string, and starts the activity from the given context. Office files keep the caller's
 * action unless a file model is given, while PDF and text always use ACTION_VIEW. The routerImpl
 * flag only adds a Start_Type extra of 0.
 */
package com.syrotro.office.ui.pad_mini.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.syrotro.DispatchActivity;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.dialog.FileExportDialog;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.FileModel;
import com.syrotro.office_router.office.OfficePadMiniRouter;
import com.syrotro.office_router.office.OfficeRouter;

import java.io.File;

public class PadMiniRouterImpl implements OfficePadMiniRouter {

    @Override
    public void exportSave(@NonNull FragmentManager fm, File file, boolean isPdf, OfficeRouter.ExportCallBack exportCallBack) {
        // The dialog is configured fluently; asPdf is applied only when isPdf is true, before show
        // is called with an empty tag.
        FileExportDialog fileExportDialog = new FileExportDialog()
                .setFile(file)
                .setExportCallBack(exportCallBack);
        if (isPdf) {
            fileExportDialog.asPdf();
        }
        fileExportDialog.show(fm, "");
    }

    @Override
    public void startOfficeActivity(Context mContext, Object fileModel, String fileName, String absolutelyPath, String action, String mType, boolean routerImpl) {
        Intent intent;
        // A non-null fileModel replaces the caller's action with ACTION_VIEW.
        if (fileModel != null) {
            action = Intent.ACTION_VIEW;
        }
        intent = new Intent(action);
        intent.setClass(mContext, DispatchActivity.class);
        // Name and path are each stored under two key spellings, so readers of either key find
        // them.
        intent.putExtra("File_Name", fileName);
        intent.putExtra("FILE_NAME", fileName);
        intent.putExtra("File_Path", absolutelyPath);
        intent.putExtra("FILE_PATH", absolutelyPath);
        // Login data is read once for the check and again to attach it; loginFlag tells the
        // receiver whether loginData is present.
        if (AppInfoManager.getInstance().loginData.getValue() != null) {
            intent.putExtra("loginFlag", true);
            intent.putExtra("loginData", AppInfoManager.getInstance().loginData.getValue());
        } else {
            intent.putExtra("loginFlag", false);
        }

        if (fileModel != null) {
            // The model is logged as JSON and must be a FileModel at runtime, or the cast throws
            // ClassCastException.
            Loger.i("fileModel:" + new Gson().toJson(fileModel));
            intent.putExtra("fileModel", (FileModel) fileModel);
            intent.putExtra("OPEN_WITH_YOZO_FILE_MANAGER", true);
        }

        if (routerImpl) {
            intent.putExtra("Start_Type", 0);
        }
        // Uri.parse does no validation; a plain filesystem path yields a URI with no scheme.
        intent.setData(Uri.parse(absolutelyPath));
        mContext.startActivity(intent);
    }

    @Override
    public void startPdfActivity(Context mContext, Object fileModel, String fileName, String absolutelyPath, String action, boolean routerImpl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setClass(mContext, DispatchActivity.class);
        intent.putExtra("File_Name", absolutelyPath);
        intent.putExtra("File_Path", absolutelyPath);
        // Here the cast runs without a null check; a null reference casts without error and is
        // stored as a null extra.
        intent.putExtra("fileModel", (FileModel) fileModel);
        if (routerImpl) {
            intent.putExtra("Start_Type", 0);
        }
        intent.setData(Uri.parse(absolutelyPath));
        mContext.startActivity(intent);
    }

    @Override
    public void startTxtActivity(Context mContext, Object fileModel, String fileName, String absolutelyPath, boolean routerImpl) {
        //打开txt
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setClass(mContext, DispatchActivity.class);
        // Text files use fileName for both the path extra and the data URI, and pass the model
        // under File_Model.
        intent.putExtra("File_Path", fileName);
        intent.putExtra("File_Model", (FileModel) fileModel);
        if (routerImpl) {
            intent.putExtra("Start_Type", 0);
        }
        intent.setData(Uri.parse(fileName));
        mContext.startActivity(intent);
    }
}
