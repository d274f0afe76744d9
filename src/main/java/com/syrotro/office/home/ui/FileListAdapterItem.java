/*
 * Builds the display data for one row of a file list from a FileModel. The static factory picks a
 * type icon, formats the time stamp for the device language and formats the size for cloud
 * entries; the getters mostly pass through to the model. The nested RootPath labels where a file
 * came from by comparing its lowercased display path with three prefixes. Those prefixes are null
 * until init sets them, so init must run before getResourceFromPath.
 */
package com.syrotro.office.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.R;
import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.office.home.util.TimeUtils;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class FileListAdapterItem {

    /**
     * Icon chosen once in create and returned by getImgTypeDrawable; it is not refreshed if the
     * model changes later.
     */
    private Drawable drawable;
    /**
     * Sizes use binary units: 1 KB is 1024 bytes and 1 MB is 1,048,576 bytes.
     */
    private static final long KB = 1024;
    private static final long MB = 1024 * 1024;
    public FileModel fileModel;
    /**
     * Size text; the empty string for entries that are not cloud files.
     */
    public String tvSizeContent;
    /**
     * Formatted time, or null when the model has no time string.
     */
    public String tvTimeContent;

    /**
     * The icon checks run in order and the first match wins, so a folder always gets the folder
     * icon whatever its name. The ".eio" suffix test sits between the first two type-flag checks,
     * and any name matching none of them falls back to the same eio icon.
     */
    public static FileListAdapterItem create(FileModel fileModel, Context context) {
        FileListAdapterItem item = new FileListAdapterItem();
        item.fileModel = fileModel;
        // A null name becomes "" so the suffix test and the type filter never receive null.
        String name = item.fileModel.getName() == null ? "" : item.fileModel.getName();
        Resources resources;
        int drawableId;
        if (item.fileModel.isFolder()) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_folder;
        } else if (FileFilterHelper.enableFileType(1, name)) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_wp;
        } else if (name.toLowerCase().endsWith(".eio")) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_eio;
        } else if (FileFilterHelper.enableFileType(16, name)) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_ss;
        } else if (FileFilterHelper.enableFileType(256, name)) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_pg;
        } else if (FileFilterHelper.enableFileType(4096, name)) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_pdf;
        } else if (FileFilterHelper.enableFileType(65536, name)) {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_txt;
        } else {
            resources = context.getResources();
            drawableId = R.drawable.ic_home_adapter_file_eio;
        }
        item.drawable = resources.getDrawable(drawableId);

        // The time is stored as a numeric string. Null or empty leaves the text null instead of
        // parsing, and a non-numeric value makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(item.fileModel.getTime())) {
            long timeLong = Long.valueOf(item.fileModel.getTime());
            String language = Locale.getDefault().getLanguage();
            // Any default language code containing "zh" uses one formatter; every other language
            // uses stampToDate1 with false.
            if (language.contains("zh")) {
                item.tvTimeContent = TimeUtils.getInstallMsgFormatTime(timeLong);
            } else {
                item.tvTimeContent = TimeUtil.stampToDate1(timeLong, false);
            }
        } else {
            item.tvTimeContent = null;
        }
        // Only cloud entries get a size string, parsed from the model's size text the same way as
        // the time.
        item.tvSizeContent = fileModel.isCloud() ? formatSize(Long.valueOf(fileModel.getSize())) : "";
        return item;
    }

    /**
     * Integer division truncates toward zero. For example, 1,572,864 bytes gives "1 MB", 1536
     * gives "1 KB" and 1023 gives "1023 B".
     */
    private static String formatSize(long length) {
        if (length >= MB) {
            return (length / MB) + " MB";
        } else if (length >= KB) {
            return (length / KB) + " KB";
        } else {
            return length + " B";
        }
    }

    public FileListAdapterItem() {
    }

    public String getDisplayPath() {
        return fileModel.getDisplayPath();
    }

    public Drawable getImgTypeDrawable() {
        return drawable;
    }

    public boolean isBack() {
        return fileModel.isBack();
    }

    public boolean isCloud() {
        return fileModel.isCloud();
    }

    public boolean isFolder() {
        return fileModel.isFolder();
    }

    public String getName() {
        return fileModel.getName();
    }

    public FileModel getModel() {
        return fileModel;
    }

    public boolean isRoaming() {
        return fileModel.isRoaming();
    }

    /**
     * Maps to the model's isIsstar flag.
     */
    public boolean isStar() {
        return fileModel.isIsstar();
    }

    public String getSize() {
        return fileModel.getSize();
    }

    public boolean showSingleShare() {
        return fileModel.showSingleShare();
    }

    /***
     * 判断文件来源
     */
    public static class RootPath {

        /**
         * Lowercased path prefixes, all null until init runs.
         */
        private final AtomicReference<String> pathQQ = new AtomicReference<>();
        private final AtomicReference<String> pathTIM = new AtomicReference<>();
        private final AtomicReference<String> pathWECHAT = new AtomicReference<>();
        /**
         * Set by init; it decides whether cloud items show their size or the "from cloud" label.
         */
        private boolean cloudMode = false;

        public RootPath() {
        }

        /**
         * Cloud items never reach the path checks. For any other item, the prefixes are tried in
         * the order pathQQ, pathTIM, pathWECHAT, and the first match picks the label. A path
         * matching none of them is labelled as coming from the device.
         */
        public String getResourceFromPath(FileListAdapterItem item) {
            if (item.isCloud()) {
                return cloudMode ? formatSize(Long.valueOf(item.getSize()))
                        : IOModule.getContext().getString(R.string.yozo_ui_from_cloud);
            }
            // The path is lowercased to match the lowercased prefixes, so differences in letter
            // case are ignored.
            String path = item.getDisplayPath().toLowerCase();
            if (path.startsWith(pathQQ.get())) {
                return IOModule.getContext().getString(R.string.yozo_ui_from_qq);
            }
            if (path.startsWith(pathTIM.get())) {
                return IOModule.getContext().getString(R.string.yozo_ui_from_tim);
            }
            if (path.startsWith(pathWECHAT.get())) {
                return IOModule.getContext().getString(R.string.yozo_ui_from_wechat);
            }
            return IOModule.getContext().getString(R.string.yozo_ui_from_device);
        }

        /**
         * Stores the mode and fills the three prefixes, all lowercased. This can be called again
         * to switch mode or to recheck the pathQQ directory.
         */
        public void init(boolean cloudMode) {
            this.cloudMode = cloudMode;
            String pathStringQQ = "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
            String pathStringWX = "/storage/emulated/0/tencent/MicroMsg/Download";
            File file = new File(pathStringQQ);
            // Whether the directory exists is checked only here. If it is missing, pathQQ falls
            // back to a second fixed location, and later changes on disk are not seen until init
            // runs again.
            pathQQ.set(file.exists() ? pathStringQQ.toLowerCase() :
                                       "/storage/emulated/0/tencent/QQfile_recv".toLowerCase());
            pathTIM.set(("/storage/emulated/0" + "/tencent/TIMfile_recv").toLowerCase());
            pathWECHAT.set(pathStringWX.toLowerCase());
        }

    }
}
