/*
 * TXT slot 2 for device types other than 1 and 3; sets mActivityCode 16386 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity2 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16386;
        super.onCreate(savedInstanceState);
    }
}
