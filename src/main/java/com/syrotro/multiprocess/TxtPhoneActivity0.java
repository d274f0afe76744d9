/*
 * TXT slot 0 for device types other than 1 and 3; sets mActivityCode 16384 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity0 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16384;
        super.onCreate(savedInstanceState);
    }
}
