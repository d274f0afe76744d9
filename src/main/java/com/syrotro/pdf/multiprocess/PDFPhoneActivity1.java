/*
 * Reuses PDFPhoneActivity whole and changes only mActivityCode, which across PDFPhoneActivity0 to
 * 9 is 12288 plus the slot.
 */
package com.syrotro.pdf.multiprocess;

import android.os.Bundle;

import com.syrotro.pdf.PDFPhoneActivity;

public class PDFPhoneActivity1 extends PDFPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 1 uses 12289; set before super.onCreate runs.
        mActivityCode = 12289;
        super.onCreate(savedInstanceState);
    }
}
