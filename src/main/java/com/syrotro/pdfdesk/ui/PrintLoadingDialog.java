/*
 * Full-screen white loading screen with a title line, a file-type icon and a cancel icon. The
 * constructor builds the views, so setHint and the title can be set before show. show applies the
 * window sizing only after the dialog is shown. Tapping cancel dismisses the dialog and then
 * notifies the listener registered with setCancelClickedListener.
 */
package com.syrotro.pdfdesk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.pdfdesk.R;

public class PrintLoadingDialog extends Dialog {
    private TextView title ;
    private ImageView fileTypeIcon;
    private String fileName;
    private onCancelClickedListener cancelClickedListener;
    public PrintLoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.yozo_ui_desk_dialog_print_loading);
        title = (TextView)findViewById(R.id.yozo_id_hint_print);
        ImageView cancel = (ImageView) findViewById(R.id.yozo_id_cancel_print);
        fileTypeIcon = (ImageView) findViewById(R.id.yozo_ui_print_icon);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called after dismiss. The listener must be set before the user can tap cancel,
                // because this call is made without a null check.
                cancelClickedListener.onCancelClicked();
            }
        });

    }

    /**
     * Sets the PDF icon and a title made of the a0000_openfile string with fileName appended
     * directly. For example, a prefix "Opening " and "x.pdf" give "Opening x.pdf".
     */
    public PrintLoadingDialog(@NonNull Context context , String fileName) {
        this(context);
        fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_pdf1);
        title.setText(context.getResources().getString(R.string.a0000_openfile)+fileName);
    }

    public void setCancelClickedListener(onCancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    public interface onCancelClickedListener{
        void onCancelClicked();
    }

    /**
     * Takes a string resource id, not text, and replaces whatever title the constructor set.
     */
    public void setHint(int id){
        title.setText(id);
    }

    @Override
    public void show(){
        super.show();
        // Makes the window fill the screen. Removing the decor padding lets the content reach the
        // edges, and the white decor background replaces the default dialog frame.
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wmlp);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

    }

}
