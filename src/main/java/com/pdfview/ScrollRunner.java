package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class ScrollRunner {
    public ScrollRunner(android.view.View view, Runnable runnable) {
    }
    public void step() {
    }
}
