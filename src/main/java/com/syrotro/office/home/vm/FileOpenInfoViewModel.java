/*
 * Holds which index has focus, starting at 0; subBack() posts focus back to 0.
 */
package com.syrotro.office.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FileOpenInfoViewModel extends ViewModel {

    public final MutableLiveData<Integer> focusIndex = new MutableLiveData<>(0);

    public void subBack() {
        focusIndex.postValue(0);
    }
}
