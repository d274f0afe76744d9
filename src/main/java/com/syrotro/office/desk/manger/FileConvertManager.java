/*
 * Checks whether converting the selected files would overwrite files already in the save folder,
 * asks the user to confirm if so, and then starts the conversion through a progress dialog.
 * checkThenConvert derives each target name from the convert type and stops scanning at the first
 * clash. One Runnable serves both the direct path and the confirm button, so both start the dialog
 * and clear the adapter's selection the same way.
 */
package com.syrotro.office.desk.manger;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.ui.dialog.ConvertFilesProgressDialog;

import java.io.File;
import java.util.List;

public class FileConvertManager {
    private FragmentActivity activity;

    public FileConvertManager(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public void checkThenConvert(ConvertTaskParams params, FileListAdapter adapter) {
        /** 依据converType获取到对应的收尾文件后缀名*/
        String destFileExtension = "", saveFilePath = params.saveFilePath;
        List<FileModel> selectedFiles = params.selectedFiles;
        // Type codes not listed here leave the extension empty, so target names end with a bare
        // dot and the existence check looks for those names.
        switch (params.convertType) {
            case 3:
                destFileExtension = "pdf";//转PDF
                break;
            case 80:
                destFileExtension = "pptx";//幻灯片放映
                break;
            case 81:
                destFileExtension = "xlsx";//Excel表格
                break;
            case 36:
                destFileExtension = "docx";/*文档*/
                break;
            case 10:
                destFileExtension = "zip";
                break;
        }
        boolean showConfirmTip = false;
        for (FileModel selectedFile : selectedFiles) {
            String name = selectedFile.getName();
            // Keeps the name up to and including the last dot and appends the new extension, so
            // "report.doc" with type 3 becomes "report.pdf". A name with no dot gives lastIndexOf
            // -1, so the prefix is empty and only the extension remains.
            String destFileName = name.substring(0, name.lastIndexOf(".") + 1) + destFileExtension;
            File destFile = new File(saveFilePath + File.separator + destFileName);
            Loger.w("destFileExtension-:" + destFileExtension);
            Loger.w("destFile-:" + destFile.getAbsolutePath());
            if (destFile.exists()) {
                showConfirmTip = true;
                // One clash is enough to require confirmation, so the remaining files are not
                // checked.
                break;
            }
        }
        Runnable runnable = () -> {
            ConvertFilesProgressDialog progressDialog = new ConvertFilesProgressDialog(activity,
                    params.selectedFiles,
                    params.saveFilePath,
                    params.convertType,
                    params.sectionNumber
            );
            progressDialog.show();
            adapter.cancelAllSelect();
        };
        if (showConfirmTip) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.yozo_ui_convert_confirm_same_name_file)
                    .setPositiveButton(R.string.yozo_ui_convert_confirm, (dialogInterface, i) -> runnable.run())
                    .setNeutralButton(R.string.yozo_ui_convert_confirm_cancel, (dialogInterface, i) -> {
                        adapter.cancelAllSelect();
                    }).show();
            // Colours are set after show() because AlertDialog creates its buttons only once it is
            // shown; before that, getButton returns null.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.yozo_ui_main_text_color));
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(activity.getResources().getColor(R.color.yozo_ui_bottom_dialog_text_color));
        } else {
            runnable.run();
        }
    }

    /**
     * Plain holder for the convert inputs; its package-private fields are read directly in
     * checkThenConvert and inside its Runnable.
     */
    public static class ConvertTaskParams {
        String saveFilePath;
        List<FileModel> selectedFiles;
        int convertType;
        int sectionNumber;

        public ConvertTaskParams(String saveFilePath, List<FileModel> selectedFiles, int convertType, int sectionNumber) {
            this.saveFilePath = saveFilePath;
            this.selectedFiles = selectedFiles;
            this.convertType = convertType;
            this.sectionNumber = sectionNumber;
        }
    }
}
