/*
 * TXT slot 7 for device type 1; sets mActivityCode 16391 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity7 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16391;
        super.onCreate(savedInstanceState);
    }
}
