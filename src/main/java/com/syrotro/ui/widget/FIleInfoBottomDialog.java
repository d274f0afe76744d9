/*
 * Builds a dialog pinned to the bottom of the screen that lists a file's details. The constructor
 * hides the layout's three share and more-actions rows, then fills every text view at once from
 * the File. show() shows the window first, then widens it to the screen and moves it to the
 * bottom.
 */
package com.syrotro.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.R;
import com.syrotro.tools.FileUtils;

import java.io.File;

/**
 * Bottom sheet with the information of an open file: name, type, size, modification time and
 * location, from the file itself (and the model's display path when it has one).
 */
public class FIleInfoBottomDialog extends Dialog {

    public FIleInfoBottomDialog(FileModel fileModel, File file, Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.phone_dialog_workfileinfo);
        findViewById(R.id.ll_workinfo_share).setVisibility(View.GONE);
        findViewById(R.id.ll_filework_pop_morework).setVisibility(View.GONE);
        findViewById(R.id.ll_dialog_workinfo_sharemore).setVisibility(View.GONE);
        String name = file.getName();
        // Splits at the last dot only when that dot is past index 0. For example,
        // "report.final.docx" gives the name "report.final" and the type "docx", while ".profile"
        // or "notes" keep the whole name and show the type "-".
        int dot = name.lastIndexOf('.');
        ((TextView) findViewById(R.id.tv_filename)).setText(dot > 0 ? name.substring(0, dot) : name);
        ((TextView) findViewById(R.id.tv_filetype)).setText(dot > 0 ? name.substring(dot + 1).toLowerCase() : "-");
        ((TextView) findViewById(R.id.tv_filesize)).setText(FileUtils.getFileSizeFormat(String.valueOf(file.length())));
        ((TextView) findViewById(R.id.tv_filetime)).setText(TimeUtil.stampToDate3(String.valueOf(file.lastModified())));
        // Uses the model's display path when the model and its path are both non-null; otherwise
        // it shows the file's own path.
        String location = fileModel != null && fileModel.getDisplayPath() != null ? fileModel.getDisplayPath() : file.getPath();
        ((TextView) findViewById(R.id.tv_fileloc)).setText(location);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }
}
