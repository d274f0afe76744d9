/*
 * Reuses PDFPhoneActivity whole and changes only mActivityCode, which across PDFPhoneActivity0 to
 * 9 is 12288 plus the slot.
 */
package com.syrotro.pdf.multiprocess;

import android.os.Bundle;

import com.syrotro.pdf.PDFPhoneActivity;

public class PDFPhoneActivity8 extends PDFPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slot 8 uses 12296; set before super.onCreate runs.
        mActivityCode = 12296;
        super.onCreate(savedInstanceState);
    }
}
