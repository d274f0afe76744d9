/*
 * Reuses PDFDeskActivity whole and changes only mActivityCode, which across PDFDeskActivity0 to 9
 * is 12288 plus the slot number.
 */
package com.syrotro.pdfdesk.multiprocess;

import android.os.Bundle;

import com.syrotro.pdfdesk.PDFDeskActivity;

public class PDFDeskActivity6 extends PDFDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 6 uses 12294; set before super.onCreate runs.
        mActivityCode = 12294;
        super.onCreate(savedInstanceState);
    }
}
