package com.github.barteksc.pdfviewer.listener;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the current page changed. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
