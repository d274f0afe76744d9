/*
 * Reuses PDFPadActivity whole and changes only mActivityCode, which across PDFPadActivity0 to 9 is
 * 12288 plus the slot.
 */
package com.syrotro.pdfdesk.multiprocess;

import android.os.Bundle;

import com.syrotro.pdfdesk.PDFPadActivity;

public class PDFPadActivity6 extends PDFPadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 6 uses 12294; set before super.onCreate runs.
        mActivityCode = 12294;
        super.onCreate(savedInstanceState);
    }
}
