/*
 * Declares how a folder browser exposes its current listing and moves into and out of folders,
 * plus constants naming the standard local storage locations. The LOC_TYPE_* codes are grouped by
 * the LocalType annotation, and the DEFAULT_PATH_* strings are paths relative to ROOT_PATH.
 */
package com.syrotro.office.home.vm;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableList;

import com.syrotro.io.model.FileModel;

public interface NavigateFolder {

    /**
     * Root of the primary shared storage ("/storage/emulated/0" on most devices). The
     * DEFAULT_PATH_* values start with "/", so joining ROOT_PATH with DEFAULT_PATH_DOWNLOAD gives
     * "/storage/emulated/0/Download".
     */
    String ROOT_PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
    String ROOT_PATH_WITH_EXT = "GOD_GONG_2020";

    int LOC_TYPE_OTHER = -1;
    int LOC_TYPE_MY_FOLDER = 0;
    int LOC_TYPE_DOWNLOAD = 1;
    int LOC_TYPE_QQ_FOLDER = 2;
    int LOC_TYPE_TIM_FOLDER = 3;
    int LOC_TYPE_WECHAT_FOLDER = 4;

    /**
     * Put on an int parameter or return value, this lets lint flag any value outside these six
     * codes.
     */
    @IntDef({LOC_TYPE_OTHER, LOC_TYPE_MY_FOLDER, LOC_TYPE_DOWNLOAD, LOC_TYPE_QQ_FOLDER, LOC_TYPE_TIM_FOLDER, LOC_TYPE_WECHAT_FOLDER})
    public @interface LocalType {
    }

    String DEFAULT_PATH_MY_FOLDER = "/Documents";
    String DEFAULT_PATH_DOWNLOAD = "/Download";
    String DEFAULT_PATH_QQ = "/tencent/QQfile_recv";
    /**
     * A second candidate relative path for the same location as DEFAULT_PATH_QQ, placed under
     * /Android/data.
     */
    String DEFAULT_PATH_QQ_NEW = "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    String DEFAULT_PATH_TIM = "/tencent/TIMfile_recv";
    String DEFAULT_PATH_WECHAT = "/tencent/MicroMsg/Download";

    /**
     * 获取当前路径下的文件
     */
    ObservableList<FileModel> getFolderDir();

    /**
     * 根据索引导航到文件夹
     *
     * @param folderIndex
     */
    void navigateFolder(int folderIndex);

    void open(FileModel file);

    /**
     * 退出, 导航到退一层
     *
     */
    boolean close();
}
