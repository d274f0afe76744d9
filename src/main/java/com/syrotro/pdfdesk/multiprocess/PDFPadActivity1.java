/*
 * Reuses PDFPadActivity whole and changes only mActivityCode, which across PDFPadActivity0 to 9 is
 * 12288 plus the slot.
 */
package com.syrotro.pdfdesk.multiprocess;

import android.os.Bundle;

import com.syrotro.pdfdesk.PDFPadActivity;

public class PDFPadActivity1 extends PDFPadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 1 uses 12289; set before super.onCreate runs.
        mActivityCode = 12289;
        super.onCreate(savedInstanceState);
    }
}
