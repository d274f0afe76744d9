package com.office.browser;

/** Document engine stand-in: only the members the app calls; see README. */
public class BrowserKit {
    public BrowserKit() {
    }
    public BrowserKit(emo.main.ApplicationPane a0) {
    }
    public java.lang.Object getPageView(int a0) {
        return null;
    }
    public void drawWpPage(android.graphics.Bitmap a0, int a1) {
    }
    public void drawPgPage(android.graphics.Bitmap a0, int a1) {
    }
}
