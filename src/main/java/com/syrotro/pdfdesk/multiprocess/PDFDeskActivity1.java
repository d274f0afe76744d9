/*
 * Reuses PDFDeskActivity whole and changes only mActivityCode, which across PDFDeskActivity0 to 9
 * is 12288 plus the slot number.
 */
package com.syrotro.pdfdesk.multiprocess;

import android.os.Bundle;

import com.syrotro.pdfdesk.PDFDeskActivity;

public class PDFDeskActivity1 extends PDFDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 1 uses 12289; set before super.onCreate runs.
        mActivityCode = 12289;
        super.onCreate(savedInstanceState);
    }
}
