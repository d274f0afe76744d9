/*
 * An RxSafeObserver that ties a request's lifecycle to a UIViewModel: onBegin turns its loading
 * flag on and onRelease turns it off, each after the superclass hook.
 */
package com.syrotro.office.home.vm;

import androidx.annotation.NonNull;

import com.syrotro.io.tools.RxSafeObserver;

public class UIViewModelObserver<T> extends RxSafeObserver<T> {
    private UIViewModel uiViewModel;

    /**
     * Package-private, so only code in this package can create one.
     */
    UIViewModelObserver(@NonNull UIViewModel viewModel) {
        uiViewModel = viewModel;
    }

    @Override
    public void onBegin() {
        super.onBegin();
        uiViewModel.uiLoadingStart();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        uiViewModel.uiLoadingEnd();
    }
}
