package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class FullScreenBaseDialog extends android.app.Dialog implements android.view.View.OnClickListener {
    public android.content.Context context;
    public FullScreenBaseDialog(com.syrotro.AppFrameActivityAbstract a0) {
        super(a0);
    }
    public void onClick(android.view.View a0) {
    }
    public void processCancel() {
    }
    public void processOk() {
    }
    /** Shows the view under an OK button, which takes the dialog's answer (processOk). */
    public void setContainer(android.view.View a0) {
        android.widget.LinearLayout frame = new android.widget.LinearLayout(getContext());
        frame.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.Button ok = new android.widget.Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> processOk());
        frame.addView(ok);
        frame.addView(a0);
        setContentView(frame);
    }
    public void setOkBtnGone() {
    }
    public void show() {
        super.show();
    }
}
