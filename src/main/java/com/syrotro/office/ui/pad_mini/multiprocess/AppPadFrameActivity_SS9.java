package com.syrotro.office.ui.pad_mini.multiprocess;

import android.os.Bundle;

import com.syrotro.multiprocess.PGPlayActivity9;
import com.syrotro.office.ui.pad_mini.AppPadFrameActivity;

import emo.pg.animatic.PGPlayActivity;

public class AppPadFrameActivity_SS9 extends AppPadFrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees its code while it runs.
        mActivityCode = 0x1000 + 9;
        super.onCreate(savedInstanceState);
    }

    /**
     * Each slot plays presentations in its own PGPlayActivity subclass.
     */
    @Override
    protected Class<? extends PGPlayActivity> getPGPlayActivityClass() {
        return PGPlayActivity9.class;
    }
}
