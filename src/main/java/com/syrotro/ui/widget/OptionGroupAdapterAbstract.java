package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupAdapterAbstract {
    public OptionGroupAdapterAbstract() {
    }

    public static interface GetDataCallback {
        default java.lang.Object getItem(int a0) {
            return null;
        }
        default int getItemCount() {
            return 0;
        }
    }
}
