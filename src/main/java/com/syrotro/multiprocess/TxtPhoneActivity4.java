/*
 * TXT slot 4 for device types other than 1 and 3; sets mActivityCode 16388 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity4 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16388;
        super.onCreate(savedInstanceState);
    }
}
