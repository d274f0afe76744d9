package com.github.barteksc.pdfviewer.listener;

/** Stand-in for a listener of the PDF view fork (no registry serves it): a single tap on the pages. */
public interface OnTapListener {
    boolean onTap(android.view.MotionEvent e);
}
