package com.syrotro.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The open document's details, from the bottom of the screen: its name, where it is, its size and
 * when it was last changed (read from the file; the name from the model when there is one).
 */
public class FIleInfoBottomDialog extends Dialog {

    public FIleInfoBottomDialog(FileModel model, File file, Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.yozo_ui_file_info_bottom_dialog);
        String name = model != null && model.getName() != null ? model.getName() : file.getName();
        ((TextView) findViewById(R.id.yozo_ui_file_info_name)).setText(name);
        ((TextView) findViewById(R.id.yozo_ui_file_info_location)).setText(file.getParent());
        ((TextView) findViewById(R.id.yozo_ui_file_info_size)).setText(Formatter.formatFileSize(context, file.length()));
        ((TextView) findViewById(R.id.yozo_ui_file_info_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified())));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
