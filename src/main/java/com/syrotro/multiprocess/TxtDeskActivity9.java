/*
 * TXT slot 9 for device type 1; sets mActivityCode 16393 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity9 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16393;
        super.onCreate(savedInstanceState);
    }
}
