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
     * One instance per process. The Context from the first call is kept, and later contexts are
     * ignored.
     */
    private static FBBottomSheet INSTANCE;

    public static FBBottomSheet getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FBBottomSheet(context);
        }
        return INSTANCE;
    }

}
