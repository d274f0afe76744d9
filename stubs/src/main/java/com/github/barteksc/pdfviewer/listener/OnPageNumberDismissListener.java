package com.github.barteksc.pdfviewer.listener;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the user stopped scrolling, so the page number may hide. */
public interface OnPageNumberDismissListener {
    void onPageNumberDismiss();
}
