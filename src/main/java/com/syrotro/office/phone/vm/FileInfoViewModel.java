/*
 * Holds the text shown in a file-details panel and the visibility flags for its action entries,
 * all exposed as observables for data binding. Each show*InfoLayout method copies one string into
 * its field. showWorkInfoFromPage first resets every flag to true through init. It then hides
 * entries according to the source page's class name, whether the file is a cloud file and whether
 * several items are selected. A final folder check applies on top of whichever page branch ran.
 */
package com.syrotro.office.phone.vm;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.ui.common.recent.FileRecentMainFragment;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertHistoryActivity;

public class FileInfoViewModel extends ViewModel {
    public final ObservableField<String> fileNameContent = new ObservableField<>();
    public final ObservableField<String> fileTypeContent = new ObservableField<>();
    public final ObservableField<String> fileSizeContent = new ObservableField<>();
    public final ObservableField<String> fileTimeContent = new ObservableField<>();
    public final ObservableField<String> fileLocContent = new ObservableField<>();

    /**
     * Every flag starts true, so all entries are visible until showWorkInfoFromPage hides some;
     * init restores this same state.
     */
    public final ObservableBoolean uploadLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean downloadLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean copyLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean moveLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean renameLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean deleteLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean removeLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean multLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean starLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean llShareLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean llTitleLayoutVisibility = new ObservableBoolean(true);

    public final ObservableBoolean llInfoLayoutVisibility = new ObservableBoolean(true);
    public final ObservableBoolean llMoreWorkLayoutVisibility = new ObservableBoolean(true);


    /**
     * 初始化
     */
    public void init() {
        uploadLayoutVisibility.set(true);
        downloadLayoutVisibility.set(true);
        copyLayoutVisibility.set(true);
        moveLayoutVisibility.set(true);
        renameLayoutVisibility.set(true);
        deleteLayoutVisibility.set(true);
        removeLayoutVisibility.set(true);
        multLayoutVisibility.set(true);
        starLayoutVisibility.set(true);
        llShareLayoutVisibility.set(true);
        llTitleLayoutVisibility.set(true);
        llInfoLayoutVisibility.set(true);
        llMoreWorkLayoutVisibility.set(true);
    }

    public FileInfoViewModel() {
    }

    /**
     * 显示 位置信息
     *
     * @param fileLoc 具体信息
     */
    public void showLocInfoLayout(String fileLoc) {
        // The location is logged under the "appdev" tag before it is bound, which is the only side
        // effect besides setting the field.
        Log.d("appdev", "fileloc:" + fileLoc);
        fileLocContent.set(fileLoc);
    }

    /**
     * 显示 名称信息
     *
     * @param fileName 具体信息
     */
    public void showNameInfoLayout(String fileName) {
        fileNameContent.set(fileName);
    }

    /**
     * 显示 size 信息
     *
     * @param fileSize 具体信息
     */
    public void showSizeInfoLayout(String fileSize) {
        fileSizeContent.set(fileSize);
    }

    /**
     * 显示信息 时间信息
     *
     * @param fileTime 具体内容
     */
    public void showTimeInfoLayout(String fileTime) {
        // Like the location setter, this logs the value first; the remaining show*InfoLayout
        // setters only set their field.
        Log.d("appdev", "fileTime:" + fileTime);
        fileTimeContent.set(fileTime);
    }

    /**
     * 显示 类型信息
     *
     * @param fileType 具体内容
     */
    public void showTypeInfoLayout(String fileType) {
        fileTypeContent.set(fileType);
    }


    /**
     * 判断哪些信息可以显示 ，哪些 不可以显示
     *
     * @param pageName      来源页面类名
     * @param fileModel     文件模型
     * @param isMultiSelect 是否多选
     */
    public void showWorkInfoFromPage(String pageName, FileModel fileModel, boolean isMultiSelect) {
        // The reset must come first, because each branch below only sets flags to false. Without
        // it, a folder shown earlier would leave info, share and title hidden for the next plain
        // file.
        this.init();

        //最近文档
        if (pageName.equals(FileRecentMainFragment.class.getName())) {
            // Example: a local single file from the recent page hides download, copy, move and
            // delete, but leaves upload, rename, remove and star visible.
            if (fileModel.isCloud()) {
                this.starLayoutVisibility.set(false);
                this.uploadLayoutVisibility.set(false);
            } else {
                this.downloadLayoutVisibility.set(false);
            }
            this.renameLayoutVisibility.set(true);
            this.copyLayoutVisibility.set(false);
            this.moveLayoutVisibility.set(false);
            // With several items selected, rename is hidden, because renaming applies to one file
            // only.
            if (isMultiSelect) {
                renameLayoutVisibility.set(false);
                moveLayoutVisibility.set(false);
            }
            this.deleteLayoutVisibility.set(false);


        } else if (pageName.equals(ConvertHistoryActivity.class.getName())) {//转换历史
            // The conversion-history page hides star, remove and the whole more-work group no
            // matter whether the file is a cloud file or how many items are selected.
            this.starLayoutVisibility.set(false);
            this.llMoreWorkLayoutVisibility.set(false);
            this.removeLayoutVisibility.set(false);
        } else {
            //其他模块
            this.removeLayoutVisibility.set(false);
            if (fileModel.isCloud()) {
                this.starLayoutVisibility.set(false);
                this.uploadLayoutVisibility.set(false);
            } else {
                this.downloadLayoutVisibility.set(false);
            }
            if (isMultiSelect) {
                this.deleteLayoutVisibility.set(false);
                this.renameLayoutVisibility.set(false);
                this.moveLayoutVisibility.set(false);
                this.multLayoutVisibility.set(false);
            }
        }
        // The folder rules run after any page branch and can only hide more. A cloud folder keeps
        // copy and move as the page branch left them, while a local folder loses both.
        if (fileModel.isFolder()) {
            this.llInfoLayoutVisibility.set(false);
            this.llShareLayoutVisibility.set(false);
            this.llTitleLayoutVisibility.set(false);
            if (!fileModel.isCloud()) {
                copyLayoutVisibility.set(false);
                moveLayoutVisibility.set(false);
            }

            downloadLayoutVisibility.set(false);
            multLayoutVisibility.set(false);
            uploadLayoutVisibility.set(false);
        }
    }
}
