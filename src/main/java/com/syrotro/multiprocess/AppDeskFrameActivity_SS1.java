package com.syrotro.multiprocess;

import android.os.Bundle;

import com.syrotro.AppDeskFrameActivity;

import emo.pg.animatic.PGPlayActivity;

public class AppDeskFrameActivity_SS1 extends AppDeskFrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees its code while it runs.
        mActivityCode = 0x1000 + 1;
        super.onCreate(savedInstanceState);
    }

    /**
     * Each slot plays presentations in its own PGPlayActivity subclass.
     */
    @Override
    protected Class<? extends PGPlayActivity> getPGPlayActivityClass() {
        return PGPlayActivity1.class;
    }
}
