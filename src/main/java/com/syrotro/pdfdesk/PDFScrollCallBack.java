package com.syrotro.pdfdesk;

/** Told by the PDF window when its pages moved (offsets) or were zoomed (ranges). */
interface PDFScrollCallBack {
    void onAppScrollOffsetChanged(PDFScrollInterface pdfScrollInterface, boolean hor, boolean ver);

    void onAppScrollParamChanged(PDFScrollInterface pdfScrollInterface, boolean hor, boolean ver);
}
