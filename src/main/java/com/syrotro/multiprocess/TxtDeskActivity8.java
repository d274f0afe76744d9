/*
 * TXT slot 8 for device type 1; sets mActivityCode 16392 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity8 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16392;
        super.onCreate(savedInstanceState);
    }
}
