/*
 * TXT slot 1 for device type 1; sets mActivityCode 16385 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity1 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16385;
        super.onCreate(savedInstanceState);
    }
}
