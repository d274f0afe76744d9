/*
 * TXT slot 0 for device type 1; sets mActivityCode 16384 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity0 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16384;
        super.onCreate(savedInstanceState);
    }
}
