/*
 * Holds an item's pending move action as an observable int, with -1 after init meaning no action.
 */
package com.syrotro.office.home.vm;

import android.util.Log;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class CommonFileItemViewModel extends ViewModel {
    public final ObservableInt action = new ObservableInt();
    public static final int MOVE_UP = 0; // 向上移动
    public static final int MOVE_DOWN = 1; // 向下移动
    public static final int MOVE_OUT = 2; // 移出

    public void init () {
        action.set(-1);
    }

    /**
     * Sets the action to MOVE_UP, MOVE_DOWN or MOVE_OUT and logs it.
     */
    public void select(@FileItemViewModel.Operation int action1) {
        Log.d("FileItemDebug", "CommonFileItemViewModel set："+action1);
        action.set(action1);
    }

    @interface Operation {
    }

}
