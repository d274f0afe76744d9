package com.github.barteksc.pdfviewer.listener;

/** Stand-in for a listener of the PDF view fork (no registry serves it): the pages moved (scroll, jump or zoom). */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
