/*
 * Implements the phone-side office router, turning open requests into explicit Intents for
 * DispatchActivity and launching them from the caller's Context. Each start method fills extras,
 * marks Start_Type 0 only when permission must be requested, sets the data Uri parsed from
 * filePath, then calls startActivity. Unlike the desk router it sends no login data, and it also
 * passes contentType to the target as a separate extra.
 */
package com.syrotro.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.syrotro.DispatchActivity;
import com.syrotro.io.model.FileModel;
import com.syrotro.office_router.office.OfficePhoneRouter;
import com.syrotro.office_router.office.OfficeRouter;

import java.io.File;

public class PhoneRouterImpl implements OfficePhoneRouter {
    @Override
    public void exportSave(@NonNull FragmentManager manager, File file, boolean asPdf, OfficeRouter.ExportCallBack callBack) {

    }

    @Override
    public void startOfficeActivity(Context context, Object fileModel, String fileName, String filePath, String contentType, String contentInfo, boolean isNeedRequestPermission) {
        // A non-null file model makes this a view request; otherwise contentType is used as the
        // action string, and it is sent again below as CreateTemplateType.
        final Intent intent = new Intent(fileModel != null ? Intent.ACTION_VIEW : contentType);
        intent.setClass(context, DispatchActivity.class);
        intent.putExtra("File_Name", fileName);
        intent.putExtra("FILE_NAME", fileName);
        intent.putExtra("File_Path", filePath);
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("ContentInfo", contentInfo);
        intent.putExtra("CreateTemplateType", contentType);
        if (isNeedRequestPermission) {
            intent.putExtra("Start_Type", 0);
        }

        if (fileModel != null) {
            // The cast needs fileModel to be a FileModel; the boolean extra beside it is set only
            // in this case.
            intent.putExtra("fileModel", (FileModel) fileModel);
            intent.putExtra("OPEN_WITH_YOZO_FILE_MANAGER", true);
        }
        intent.setData(Uri.parse(filePath));
        context.startActivity(intent);
    }

    @Override
    public void startPdfActivity(Context context, Object fileModel, String fileName, String filePath, String contentInfo, boolean isNeedRequestPermission) {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setClass(context, DispatchActivity.class);
        pdfIntent.putExtra("File_Name", fileName);
        pdfIntent.putExtra("File_Path", filePath);
        // fileModel is cast without a null check; a null model is simply put as a null extra.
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
        // The text viewer receives its model under File_Model rather than fileModel, and gets no
        // file name.
        txtIntent.putExtra("File_Model", (FileModel) fileModel);
        if (isNeedRequestPermission) {
            txtIntent.putExtra("Start_Type", 0);
        }
        txtIntent.setData(Uri.parse(filePath));
        activity.startActivity(txtIntent);
    }
}
