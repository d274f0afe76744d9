/*
 * TXT slot 5 for device types other than 1 and 3; sets mActivityCode 16389 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity5 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16389;
        super.onCreate(savedInstanceState);
    }
}
