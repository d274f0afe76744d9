/*
 * TXT slot 1 for device types other than 1 and 3; sets mActivityCode 16385 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity1 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16385;
        super.onCreate(savedInstanceState);
    }
}
