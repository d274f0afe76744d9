/*
 * A factory that passes the template id and file type to TpPreviewVM.
 */
package com.syrotro.office_template.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class TpPreviewVmFactory extends ViewModelProvider.NewInstanceFactory {

    private final int localFileType;
    private final String tpId;

    public TpPreviewVmFactory(String tpId, int localFileType) {

        this.tpId = tpId;
        this.localFileType = localFileType;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // modelClass is ignored and the cast is unchecked, so this factory must only be asked for
        // TpPreviewVM.
        return (T) new TpPreviewVM(tpId, localFileType);
    }
}
