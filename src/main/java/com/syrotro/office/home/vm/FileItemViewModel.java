/*
 * Holds the action last chosen for a file item as an observable code. init() resets it to RESET.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class FileItemViewModel extends ViewModel {
    public static final int RESET = -1;
    public static final int SHARE = 0x01;
    public static final int UPLOAD = 0x02;
    public static final int COPY = 0x03;
    public static final int MOVE = 0x04;
    public static final int RENAME = 0x05;
    public static final int DELETE = 0x06;
    public static final int STAR = 0x07;
    public static final int MUTI_SELECT = 0x08;
    public static final int DOWNLOAD=0x09;
    /**
     * SHOW_INFO uses 0, which differs from both RESET (-1) and every other code.
     */
    public static final int SHOW_INFO=0x0;
    /**
     * A marker annotation with no members or retention, used on select's parameter.
     */
    @interface Operation {
    }

    public final ObservableInt action = new ObservableInt();

    public void init() {
        select(RESET);
    }

    public void select(@Operation int optCode) {
        action.set(optCode);
    }
}
