/*
 * Reuses PDFPadActivity whole and changes only mActivityCode, which across PDFPadActivity0 to 9 is
 * 12288 plus the slot.
 */
package com.syrotro.pdfdesk.multiprocess;

import android.os.Bundle;

import com.syrotro.pdfdesk.PDFPadActivity;

public class PDFPadActivity0 extends PDFPadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 0 uses 12288; set before super.onCreate runs.
        mActivityCode = 12288;
        super.onCreate(savedInstanceState);
    }
}
