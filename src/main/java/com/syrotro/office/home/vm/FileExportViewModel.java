/*
 * Tracks which of three export screens is showing: the main list, the cloud file list or the
 * device file list. viewState holds exactly one of the three constants, starts on the main list,
 * and is changed only through the nav and toMainList methods.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class FileExportViewModel extends ViewModel {
    private static final int STATE_MAIN_LIST = 1;
    private static final int STATE_COULD_FILE_LIST = 2;
    private static final int STATE_DEVICE_FILE_LIST = 3;

    public ObservableInt viewState = new ObservableInt(STATE_MAIN_LIST);

    public void navToCouldFileList() {
        viewState.set(STATE_COULD_FILE_LIST);
    }

    public void navToDeviceFileList() {
        viewState.set(STATE_DEVICE_FILE_LIST);
    }

    public void toMainList() {
        viewState.set(STATE_MAIN_LIST);
    }

    public boolean isShowMainList() {
        return viewState.get() == STATE_MAIN_LIST;
    }

    public boolean isCouldFileList() {
        return viewState.get() == STATE_COULD_FILE_LIST;
    }

    public boolean isDeviceFileList() {
        return viewState.get() == STATE_DEVICE_FILE_LIST;
    }

}
