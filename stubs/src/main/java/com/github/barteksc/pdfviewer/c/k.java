package com.github.barteksc.pdfviewer.c;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the user stopped scrolling, so the page number may hide. */
public interface k {
    void onPageNumberDismiss();
}
