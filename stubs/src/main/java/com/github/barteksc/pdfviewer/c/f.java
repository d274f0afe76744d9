package com.github.barteksc.pdfviewer.c;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the current page changed. */
public interface f {
    void onPageChanged(int page, int pageCount);
}
