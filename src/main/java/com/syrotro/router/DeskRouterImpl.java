/*
 * Implements the desk-side office router by turning each request into a UI action. exportSave
 * builds and shows a FileExportDialog. The three start methods each build an explicit Intent aimed
 * at DispatchActivity, fill its extras, add Start_Type 0 only when permission must be requested,
 * set the data Uri parsed from filePath, and call startActivity last so every extra is already in
 * place. The only state read from outside is AppInfoManager's login data, checked when an office
 * file is opened.
 */
package com.syrotro.router;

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
import com.syrotro.office_router.office.OfficeDeskRouter;
import com.syrotro.office_router.office.OfficeRouter;

import java.io.File;

public class DeskRouterImpl implements OfficeDeskRouter {
    @Override
    public void exportSave(@NonNull FragmentManager manager, File file, boolean asPdf, OfficeRouter.ExportCallBack callBack) {
        // The dialog is fully configured before it is shown; asPdf is called only when requested,
        // otherwise the dialog keeps its own default mode.
        FileExportDialog fileExportDialog = new FileExportDialog();
        fileExportDialog.setFile(file)
                .setExportCallBack(callBack);
        if (asPdf) {
            fileExportDialog.asPdf();
        }
        fileExportDialog.show(manager, "");
    }

    @Override
    public void startOfficeActivity(Context context, Object fileModel, String fileName, String filePath, String contentType, String contentInfo, boolean isNeedRequestPermission) {
        // Without a file model, contentType itself becomes the action string, so a null fileModel
        // together with a null contentType gives an Intent with no action.
        final Intent intent = new Intent(fileModel != null ? Intent.ACTION_VIEW : contentType);
        intent.setClass(context, DispatchActivity.class);
        // Name and path are each stored under two key spellings, so a reader of either key finds
        // them.
        intent.putExtra("File_Name", fileName);
        intent.putExtra("FILE_NAME", fileName);
        intent.putExtra("File_Path", filePath);
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("ContentInfo", contentInfo);
        // The login value is read at call time; when present the flag is true and the value
        // travels as an extra, otherwise only a false flag is sent.
        if (AppInfoManager.getInstance().loginData.getValue() != null) {
            intent.putExtra("loginFlag", true);
            intent.putExtra("loginData", AppInfoManager.getInstance().loginData.getValue());
        } else {
            intent.putExtra("loginFlag", false);
        }
        if (fileModel != null) {
            Loger.i("fileModel:" + new Gson().toJson(fileModel));
            // The cast needs fileModel to be a FileModel; any other non-null type throws
            // ClassCastException before the activity starts.
            intent.putExtra("fileModel", (FileModel) fileModel);
            intent.putExtra("OPEN_WITH_YOZO_FILE_MANAGER", true);
        }

        if (isNeedRequestPermission) {
            intent.putExtra("Start_Type", 0);
        }
        intent.setData(Uri.parse(filePath));
        context.startActivity(intent);
    }

    @Override
    public void startPdfActivity(Context context, Object fileModel, String fileName, String filePath, String contentInfo, boolean isNeedRequestPermission) {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setClass(context, DispatchActivity.class);
        pdfIntent.putExtra("File_Name", filePath);
        pdfIntent.putExtra("File_Path", filePath);
        pdfIntent.putExtra("fileModel", (FileModel) fileModel);

        if (isNeedRequestPermission) {
            pdfIntent.putExtra("Start_Type", 0);
        }
        pdfIntent.setData(Uri.parse(filePath));
        context.startActivity(pdfIntent);
    }

    @Override
    public void startTxtActivity(Context activity, Object fileModel, String filePath, String activityName, boolean isNeedRequestPermission) {
        Intent txtIntent = new Intent(Intent.ACTION_VIEW);
        txtIntent.setClass(activity, DispatchActivity.class);
        txtIntent.putExtra("File_Path", filePath);
        // Unlike the other two starters, the model goes under the File_Model key and no file name
        // is passed.
        txtIntent.putExtra("File_Model", (FileModel) fileModel);
        if (isNeedRequestPermission) {
            txtIntent.putExtra("Start_Type", 0);
        }
        txtIntent.setData(Uri.parse(filePath));
        activity.startActivity(txtIntent);
    }
}
