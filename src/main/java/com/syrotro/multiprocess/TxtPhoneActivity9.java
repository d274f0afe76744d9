/*
 * TXT slot 9 for device types other than 1 and 3; sets mActivityCode 16393 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity9 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16393;
        super.onCreate(savedInstanceState);
    }
}
