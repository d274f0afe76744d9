/*
 * TXT slot 2 for device type 1; sets mActivityCode 16386 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity2 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16386;
        super.onCreate(savedInstanceState);
    }
}
