package com.github.barteksc.pdfviewer.c;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the file could not be opened (a PdfPasswordException for a protected file). */
public interface c {
    void onError(Throwable t);
}
