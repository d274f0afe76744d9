package com.syrotro.popwindow;

/** Document engine stand-in: only the members the app calls; see README. */
public class SignPromptDialog {
    public SignPromptDialog(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void show() {
    }
}
