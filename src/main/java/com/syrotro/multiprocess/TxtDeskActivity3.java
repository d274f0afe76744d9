/*
 * TXT slot 3 for device type 1; sets mActivityCode 16387 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity3 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16387;
        super.onCreate(savedInstanceState);
    }
}
