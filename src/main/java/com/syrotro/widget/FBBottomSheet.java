package com.syrotro.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FBBottomSheet extends BottomSheetDialog {


    private void init() {
    }

    private FBBottomSheet(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * One instance at a time. A call with a different Context replaces the kept instance with a
     * new one for that Context.
     */
    private static FBBottomSheet INSTANCE;
    private static Context sContext;

    public static FBBottomSheet getInstance(Context context) {
        if (INSTANCE == null || sContext != context) {
            INSTANCE = new FBBottomSheet(context);
            sContext = context;
        }
        return INSTANCE;
    }

}
