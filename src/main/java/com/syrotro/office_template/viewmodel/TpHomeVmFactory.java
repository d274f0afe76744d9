/*
 * A factory that gives TpHomeVM its file type and connection state, which its package-private
 * constructor needs.
 */
package com.syrotro.office_template.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class TpHomeVmFactory extends ViewModelProvider.NewInstanceFactory {

    private final boolean online;
    private final int localFileType;

    public TpHomeVmFactory(boolean netWorkConnectState, int localFileType) {

        this.online = netWorkConnectState;
        this.localFileType = localFileType;

    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // modelClass is ignored and the cast is unchecked, so this factory must only be asked for
        // TpHomeVM; the arguments are passed in the reverse order of this constructor.
        return (T) new TpHomeVM(localFileType, online);
    }
}
