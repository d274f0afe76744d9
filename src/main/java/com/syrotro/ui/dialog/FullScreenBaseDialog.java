package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;

/**
 * A dialog over the whole window: a bar with Cancel, its title and OK, and below it the content
 * the subclass sets (setContainer). The bar's buttons answer through processCancel and processOk;
 * a subclass with buttons of its own hides the bar's OK (setOkBtnGone).
 */
public class FullScreenBaseDialog extends Dialog implements View.OnClickListener {

    public Context context;
    private final TextView title;
    private final View cancel;
    private final View ok;
    private final FrameLayout container;

    public FullScreenBaseDialog(AppFrameActivityAbstract activity) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        context = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.yozo_ui_dialog_full_screen_base);
        title = findViewById(R.id.yozo_ui_full_screen_dialog_title);
        cancel = findViewById(R.id.yozo_ui_full_screen_dialog_cancel);
        ok = findViewById(R.id.yozo_ui_full_screen_dialog_ok);
        container = findViewById(R.id.yozo_ui_full_screen_dialog_container);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    @Override
    public void setTitle(int textId) {
        title.setText(textId);
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            processCancel();
        } else if (v == ok) {
            processOk();
        }
    }

    public void processCancel() {
        dismiss();
    }

    public void processOk() {
        dismiss();
    }

    /** Shows the view below the bar. */
    public void setContainer(View view) {
        container.removeAllViews();
        container.addView(view);
    }

    public void setOkBtnGone() {
        ok.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
    }
}
