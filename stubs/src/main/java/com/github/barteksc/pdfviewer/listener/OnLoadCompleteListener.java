package com.github.barteksc.pdfviewer.listener;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the file is open and shown. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
