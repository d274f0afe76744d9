/*
 * Text pad activity that runs under its own fixed activity code, 0x4005.
 */
package com.syrotro.office.ui.pad_mini.multiprocess;

import android.os.Bundle;

import com.syrotro.office.ui.pad_mini.TxtPadActivity;

public class TxtPadActivity5 extends TxtPadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the code is already set while the base runs.
        mActivityCode = 0x4005;
        super.onCreate(savedInstanceState);
    }

}
