/*
 * Holds the list or grid display mode, starting in list mode; toggle() flips it.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class FileListGridListSwitchViewModel extends ViewModel {
    public final ObservableBoolean listMode = new ObservableBoolean(true);

    public void toggle() {
        listMode.set(!listMode.get());
    }
}
