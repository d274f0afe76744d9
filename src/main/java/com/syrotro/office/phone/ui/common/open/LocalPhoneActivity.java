/*
 * Opens the local file screen either at a specific common folder or at the device root, depending
 * on the Bundle that the launching intent carries under FILE_PATH_KEY. The matching navigation
 * callback is installed for each case, and the folder view model is then observed.
 */
package com.syrotro.office.phone.ui.common.open;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.phone.manager.NavigateFolderHelper;

public class LocalPhoneActivity extends LocalFileViewActivity {
    /**
     * Key of the intent extra Bundle, whose entry keyed by the String class name holds the class
     * name of the payload type.
     */
    public static final String FILE_PATH_KEY = "PATH";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 初始化数据
         */
        initAdapter();
        /**
         * 绑定点击代理到布局
         */
        mBinding.setClick(new ClickProxy());
        /**
         * 初始化Actionbar为本地布局样式
         */
        mainPhoneActionBarViewModel.showLocalLayout();
        /**
         * 传递参数       此处为选中的文件或目录
         */
        Bundle bundleExtra = getIntent().getBundleExtra(FILE_PATH_KEY);
        // Requires the launcher to supply this Bundle; callers such as FileOpenMainFragment always
        // do.
        String pathKey = bundleExtra.getString(String.class.getName());
        // Only the CommonFolderInfo marker opens a specific folder, read from the Serializable
        // stored under the same key; any other marker, such as the String class name, opens the
        // root path.
        if (CommonFolderInfo.class.getName().equals(pathKey)) {
            CommonFolderInfo fileModel = (CommonFolderInfo) bundleExtra.getSerializable(pathKey);
            folderLocalListViewModel.initByPath(fileModel.getPath());
            NavigateFolderHelper.setCommonFolderChangedCallback(mBinding.navLayout, folderLocalListViewModel, fileModel);

        } else {
            folderLocalListViewModel.initByRootPath();
            NavigateFolderHelper.setMainDeviceChangedCallback(mBinding.navLayout, folderLocalListViewModel);

        }
        /**
         * 观察文档目录变更事件
         */
        folderLocalListViewModel.observe(this, new AbstractFileListViewModel.DirtVisibleIgnoreJa());
    }

    /**
     * Holds no handlers; an instance is set as the layout's click variable in onCreate.
     */
    public class ClickProxy {

    }
}
