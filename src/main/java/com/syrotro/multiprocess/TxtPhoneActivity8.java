/*
 * TXT slot 8 for device types other than 1 and 3; sets mActivityCode 16392 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity8 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16392;
        super.onCreate(savedInstanceState);
    }
}
