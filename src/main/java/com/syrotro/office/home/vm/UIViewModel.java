/*
 * Base view model exposing a loading flag for views to bind; UIViewModelObserver in this package
 * switches it on when a request begins and off when the request is released.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.tools.Loger;

public class UIViewModel extends ViewModel {
    public final ObservableBoolean uiLoadingFlag = new ObservableBoolean(false);
    boolean tryAgain = false;

    void uiLoadingEnd() {
        Loger.i("uiLoadingEnd");
        uiLoadingFlag.set(false);
        // Ending a load also clears tryAgain, so isTryAgain can only be true until the next
        // uiLoadingEnd.
        tryAgain = false;

    }

    void uiLoadingStart() {
        Loger.i("uiLoadingStart");
        uiLoadingFlag.set(true);
    }

    public boolean isTryAgain() {
        return tryAgain;
    }
}
