/*
 * TXT slot 4 for device type 1; sets mActivityCode 16388 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity4 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16388;
        super.onCreate(savedInstanceState);
    }
}
