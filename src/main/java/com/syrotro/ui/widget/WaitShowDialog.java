/*
 * Shows a waiting dialog that pairs a title line with an animated GIF and implements the
 * ProgressDialog callback type. Constructors only store the title and context, and the views are
 * inflated and filled in onCreate, so view access must wait until the dialog has been created. The
 * title is taken from a string when one was given, otherwise from a string resource id.
 */
package com.syrotro.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.syrotro.architecture.birdge.callback.ProgressDialog;
import com.syrotro.office.home.ui.R;

public class WaitShowDialog extends Dialog implements ProgressDialog {
    /**
     * Read only when showTitle is null; the string constructors leave it at zero.
     */
    private int showTitleRes;
    private String showTitle;
    private TextView tv_show_title;
    private ImageView iv_show_gif;
    private Context context;

    public WaitShowDialog(@NonNull Context context, int showTitleRes) {
        super(context);
        this.context = context;
        this.showTitleRes = showTitleRes;
    }

    public WaitShowDialog(@NonNull Context context, String showTitle) {
        super(context);
        this.context = context;
        this.showTitle = showTitle;
    }

    public WaitShowDialog(@NonNull Context context, int themeResId, String showTitle) {
        super(context, themeResId);
        this.context = context;
        this.showTitle = showTitle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_show_gif);

        tv_show_title = findViewById(R.id.tv_show_title);
        iv_show_gif = findViewById(R.id.iv_show_gif);
        // A given string takes priority; the resource-id constructor leaves showTitle null, so
        // only that path falls through to the resource.
        if (showTitle != null) {
            tv_show_title.setText(showTitle);
        } else {
            tv_show_title.setText(showTitleRes);
        }
        if (context != null) {
            // Glide ties the GIF load to this context's lifecycle, so the animation stops loading
            // once that host is gone.
            Glide.with(context).asGif().load(R.raw.yozo_ui_show_gif).into(iv_show_gif);
        }

    }

    @Override
    public void setDialogCancelable(boolean isCancelable) {
        // Maps the interface's method onto Dialog's own setting, which decides whether back
        // presses and outside taps can cancel the dialog.
        setCancelable(isCancelable);
    }

    /**
     * Views are bound in onCreate, so calling this before the dialog is first shown finds a null
     * text view. Download progress calls it from the network thread, so the text is set on the
     * view's own thread.
     */
    public void updateContent(String message) {
        tv_show_title.post(() -> tv_show_title.setText(message));
    }
}
