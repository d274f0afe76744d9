/*
 * TXT slot 3 for device types other than 1 and 3; sets mActivityCode 16387 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity3 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16387;
        super.onCreate(savedInstanceState);
    }
}
