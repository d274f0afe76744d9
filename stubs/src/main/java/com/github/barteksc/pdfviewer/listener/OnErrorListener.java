package com.github.barteksc.pdfviewer.listener;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the file could not be opened (a PdfPasswordException for a protected file). */
public interface OnErrorListener {
    void onError(Throwable t);
}
