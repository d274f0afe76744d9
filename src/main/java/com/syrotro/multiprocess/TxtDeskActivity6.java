/*
 * TXT slot 6 for device type 1; sets mActivityCode 16390 before base onCreate runs.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtDeskActivity;

public class TxtDeskActivity6 extends TxtDeskActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16390;
        super.onCreate(savedInstanceState);
    }
}
