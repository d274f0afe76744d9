/*
 * Reuses PDFPhoneActivity whole and changes only mActivityCode, which across PDFPhoneActivity0 to
 * 9 is 12288 plus the slot.
 */
package com.syrotro.pdf.multiprocess;

import android.os.Bundle;

import com.syrotro.pdf.PDFPhoneActivity;

public class PDFPhoneActivity2 extends PDFPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 2 uses 12290; set before super.onCreate runs.
        mActivityCode = 12290;
        super.onCreate(savedInstanceState);
    }
}
