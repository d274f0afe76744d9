package com.github.barteksc.pdfviewer;

import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfiumCore;
import com.syrotro.pdfium.util.SizeF;

/**
 * Stand-in for the PDF view fork's open file (no registry serves it): the core and document, and
 * the page sizes in pixels at zoom 1, where each page is as wide as the view.
 */
public class PdfFile {
    private final PdfiumCore core;
    private final PdfDocument document;
    private final SizeF[] pageSizes;
    private final int spacing;

    PdfFile(PdfiumCore core, PdfDocument document, int viewWidth, int spacing) {
        this.core = core;
        this.document = document;
        this.spacing = spacing;
        pageSizes = new SizeF[core.getPageCount(document)];
        for (int p = 0; p < pageSizes.length; p++) {
            SizeF points = core.getPageSize(document, p);
            pageSizes[p] = new SizeF(viewWidth, viewWidth * points.getHeight() / points.getWidth());
        }
    }

    public PdfiumCore getPdfiumCore() {
        return core;
    }

    public PdfDocument getPdfDocument() {
        return document;
    }

    int getPagesCount() {
        return pageSizes.length;
    }

    /** The size of the page at zoom 1. */
    public SizeF getPageSize(int page) {
        return pageSizes[page];
    }

    /** The size of the page at the zoom. */
    public SizeF getScaledPageSize(int page, float zoom) {
        return new SizeF(pageSizes[page].getWidth() * zoom, pageSizes[page].getHeight() * zoom);
    }

    /** The length of all pages one under the other at the zoom, spacing included. */
    public float getDocLen(float zoom) {
        return pageOffset(pageSizes.length, zoom) - (pageSizes.length > 0 ? spacing : 0);
    }

    /** Where the page starts from the top at the zoom. */
    float pageOffset(int page, float zoom) {
        float offset = 0;
        for (int p = 0; p < page; p++) {
            offset += pageSizes[p].getHeight() * zoom + spacing;
        }
        return offset;
    }

    /** The page at the given distance from the top at the zoom. */
    int pageAtOffset(float offset, float zoom) {
        for (int p = 0; p < pageSizes.length; p++) {
            if (offset < pageOffset(p + 1, zoom)) {
                return p;
            }
        }
        return Math.max(0, pageSizes.length - 1);
    }

    void dispose() {
        core.closeDocument(document);
    }
}
