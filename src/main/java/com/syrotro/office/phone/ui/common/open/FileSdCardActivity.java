/*
 * Browses the external SD card root on top of the shared local file screen, switching the adapter
 * to no-work-folder mode before initAdapter wires it. It then shows the local action bar and loads
 * the path returned by FileUtils.getExtSdcardPath.
 */
package com.syrotro.office.phone.ui.common.open;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syrotro.office.phone.manager.NavigateFolderHelper;
import com.syrotro.tools.FileUtils;

public class FileSdCardActivity extends LocalFileViewActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String sdcardPath = FileUtils.getExtSdcardPath(this);
        adapter.initNoWorkFolderMode();
        initAdapter();
        mainPhoneActionBarViewModel.showLocalLayout();
        folderLocalListViewModel.initByPath(sdcardPath);

        NavigateFolderHelper.setSdcardFolderChangedCallback(mBinding.navLayout, folderLocalListViewModel);
    }


}
