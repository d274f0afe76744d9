package com.github.barteksc.pdfviewer.c;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the file is open and shown. */
public interface d {
    void loadComplete(int nbPages);
}
