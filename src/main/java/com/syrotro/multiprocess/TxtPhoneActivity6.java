/*
 * TXT slot 6 for device types other than 1 and 3; sets mActivityCode 16390 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity6 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16390;
        super.onCreate(savedInstanceState);
    }
}
