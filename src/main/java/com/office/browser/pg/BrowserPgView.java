package com.office.browser.pg;

/** Document engine stand-in: only the members the app calls; see README. */
public class BrowserPgView extends android.view.View implements com.office.browser.BrowserViewInterFace {
    public BrowserPgView(android.app.Activity a0, com.office.browser.BrowserKit a1) {
        super(a0);
    }
    public java.lang.Object getScrollInterface() {
        return null;
    }
    public void updateViewWhenReadEnd() {
    }
}
