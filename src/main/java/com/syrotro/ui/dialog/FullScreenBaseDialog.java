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
    public void setContainer(android.view.View a0) {
    }
    public void setOkBtnGone() {
    }
    public void show() {
    }
}
