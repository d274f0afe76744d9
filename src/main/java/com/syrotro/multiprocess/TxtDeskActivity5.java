/*
 * TXT slot 5 for device type 1; sets mActivityCode 16389 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity5 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16389;
        super.onCreate(savedInstanceState);
    }
}
