/*
 * TXT slot 7 for device types other than 1 and 3; sets mActivityCode 16391 before base onCreate.
 */
package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.TxtPhoneActivity;

public class TxtPhoneActivity7 extends TxtPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityCode = 16391;
        super.onCreate(savedInstanceState);
    }
}
