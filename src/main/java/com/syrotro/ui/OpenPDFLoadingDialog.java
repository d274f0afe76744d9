package com.syrotro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrotro.office.R;

/**
 * Full-screen white dialog shown while a PDF opens: the PDF icon, "Opening: name" and a cancel
 * button. hideAll leaves it up but empty and see-through while a password is asked for.
 */
public class OpenPDFLoadingDialog extends Dialog {
    private final TextView title;
    private final ImageView icon;
    private final ImageView cancel;

    public OpenPDFLoadingDialog(Context context) {
        super(context, R.style.full_screen_base_dialog_style);
        setContentView(R.layout.yozo_ui_layout_open_file_loading);
        title = findViewById(R.id.yozo_id_title);
        icon = findViewById(R.id.yozo_ui_file_icon);
        cancel = findViewById(R.id.yozo_id_cancel);
        icon.setImageResource(R.drawable.yozo_ui_local_file_pdf1);
        cancel.setOnClickListener(v -> dismiss());
    }

    public OpenPDFLoadingDialog(Context context, String fileName) {
        this(context);
        updateFileName(fileName);
    }

    public void updateFileName(String fileName) {
        title.setText(getContext().getString(R.string.a0000_openfile) + fileName);
    }

    /** Hides the icon, the text and the button, and the white behind them. */
    public void hideAll() {
        title.setVisibility(View.INVISIBLE);
        icon.setVisibility(View.INVISIBLE);
        cancel.setVisibility(View.INVISIBLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }
}
