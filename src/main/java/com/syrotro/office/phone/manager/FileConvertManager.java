/*
 * Starts converting a set of selected files into one target format, first asking for confirmation
 * when a converted file with the same name already exists in the save directory. The check and the
 * dialog run on the activity given at construction. The conversion itself is handed to
 * ConvertFilesProgressDialog. The adapter's selection is cleared whether the user confirms or
 * presses cancel.
 */
package com.syrotro.office.phone.manager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.ui.dialog.ConvertFilesProgressDialog;

import java.io.File;
import java.util.List;

public class FileConvertManager {
    private FragmentActivity activity;

    public FileConvertManager(@NonNull FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    public static class ConvertTaskParams {
        String saveFilePath; // 转换完之后保存的文件的路径
        List<FileModel> selectedFiles; // 选中的待转换的文件

        int convertType; // 转换目标格式

        /**
         * Passed through unchanged to ConvertFilesProgressDialog.
         */
        int sectionNumber;

        public ConvertTaskParams(String saveFilePath, List<FileModel> selectedFiles, int convertType, int sectionNumber) {
            this.saveFilePath = saveFilePath;
            this.selectedFiles = selectedFiles;
            this.convertType = convertType;
            this.sectionNumber = sectionNumber;
        }
    }


    public void checkThenConvert(ConvertTaskParams params, FileListAdapter adapter) {
        // 检查是否存在同名文件，然后展示对话框，然后开始转换任务
        String saveFilePath = params.saveFilePath;
        List<FileModel> selectedFiles = params.selectedFiles;
        boolean existSame = false;
        String destFileExtension = "";
        // Maps the target format code to the extension of the output file. Codes not listed leave
        // the extension empty.
        switch (params.convertType) {
            case 3:
                destFileExtension = "pdf";
                break;
            case 10:
                destFileExtension = "zip";
                break;
            case 36:
                destFileExtension = "docx";
                break;
            case 81:
                destFileExtension = "xlsx";
                break;
            case 80:
                destFileExtension = "pptx";
                break;
        }


        // 首先检测目标目录是否存在同名文件，检测的根据是转换后的文件扩展名
        for (FileModel f : selectedFiles) {
            String fileName = f.getName();
            int dotIndex = fileName.lastIndexOf(".");
            String realName = fileName.substring(0, dotIndex + 1);
            String destFileName = realName + destFileExtension;

            String realPath = saveFilePath + File.separator + destFileName;
            File dest = new File(realPath);
            Loger.w("destFileExtension-:" + destFileExtension);
            Loger.w("destFile-:" + dest.getAbsolutePath());
            if (dest.exists()) {
                existSame = true;
                break;
            }
        }

        // Wrapped in a Runnable so the direct path and the dialog's confirm button start the same
        // conversion.
        Runnable go2ConvertRunnable = () -> {
            ConvertFilesProgressDialog progressDialog = new ConvertFilesProgressDialog(activity, params.selectedFiles, params.saveFilePath, params.convertType, params.sectionNumber);
            progressDialog.show();
            // 更新完之后取消选择
            adapter.cancelAllSelect();
        };

        if (existSame) {
            // 显示对话框
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.yozo_ui_convert_confirm_same_name_file)
                    .setPositiveButton(R.string.yozo_ui_convert_confirm, (dialog, which) -> {
                        go2ConvertRunnable.run();
                    })
                    .setNeutralButton(R.string.yozo_ui_convert_confirm_cancel, (dialog, which) ->
                            adapter.cancelAllSelect())
                    .show();
            // AlertDialog buttons exist only after show(), so their colors are set afterwards.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    activity.getResources().getColor(R.color.yozo_ui_main_text_color));

            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(
                    activity.getResources().getColor(R.color.yozo_ui_bottom_dialog_text_color));
        } else {
            go2ConvertRunnable.run();
        }
    }
}
