/*
 * One file or folder entry, local or cloud, that LitePal can store and that is also Serializable.
 * Entries are built from a disk File, from a recycle record, or through the constructors. The
 * folder, isCloud and convertData flags decide which actions the show* methods allow;
 * convertData() marks an entry so that most of them return false. notifyOpenAction records a local
 * file open and broadcasts ACTION_OPEN. getSize reads the length from disk, on first use, for
 * local entries that have no size.
 */
package com.syrotro.io.model;

import android.content.Intent;
import android.text.TextUtils;

import com.syrotro.architecture.AppConfig;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.repository.source.LocalDataSourceImpl;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class FileModel extends LitePalSupport implements Serializable, Cloneable {

    /**
     * Action string of the broadcast sent by notifyOpenAction; receivers match on it.
     */
    public static final String ACTION_OPEN = "com.syrotro.file.open";
    private int id;
    private int roamingMark;
    private String name = "";
    private int currentVersion;
    private String size;
    /**
     * from() and create() store epoch milliseconds as a decimal string; FileModelUtil sorts by
     * parsing it as a long.
     */
    private String time;
    private String account;
    /**
     * The local path; exists() and getSize() read it, and the default "" makes exists() return
     * false.
     */
    private String displayPath = "";
    private String fileFrom;
    private int dataType;
    private String appType;
    private String fileId;
    private boolean isstar;
    private boolean isRoaming;
    private String folderId;
    private String cloudDisplayPath = "";

    private boolean folder;
    private boolean isCloud;
    private boolean isBack = false;//是否是返回item
    /**
     * Not stored by LitePal because of ignore = true; when set, the show* checks hide most
     * actions.
     */
    @Column(ignore = true)
    private boolean convertData = false;

    public FileModel() {

    }

    public FileModel(TP tp) {
        // TP's localPath becomes displayPath and its createTime becomes time; the entry is marked
        // local.
        this(tp.name, tp.localPath, tp.createTime, false);
    }

    public FileModel(String fileName, String filePath, String fileUpdateTime, boolean isCloud) {
        this.name = fileName;
        this.displayPath = filePath;
        this.time = fileUpdateTime;
        this.isCloud = isCloud;
    }

    /**
     * Returns this so the call can be chained, e.g. new FileModel(...).convertData().
     */
    public FileModel convertData() {
        this.convertData = true;
        return this;
    }

    public static FileModel create(RecycleFileModel model) {
        FileModel model1 = new FileModel();
        model1.folder = model.isFolder();
        model1.size = String.valueOf(model.getSize());
        model1.name = model.getName();
        model1.fileId = model.getFileId();
        try {
            // Turns the delete time text in yyyy-MM-dd HH:mm:ss, read in the default time zone,
            // into epoch milliseconds; if parsing fails, the stack trace is printed and time stays
            // null.
            model1.time = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.getDelTime()).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        model1.isCloud = true;
        return model1;
    }

    public static FileModel from(File file, boolean isstar) {
        FileModel fileModel = new FileModel();
        // length() is 0 for a missing file, and for a directory its value is unspecified;
        // lastModified() is likewise 0 for a missing file.
        fileModel.setSize(file.length() + "");
        fileModel.setName(file.getName());
        fileModel.setDisplayPath(file.getPath());
        fileModel.setTime(file.lastModified() + "");
        fileModel.setIsstar(isstar);
        fileModel.setFolder(file.isDirectory());
        fileModel.setCloud(false);
        fileModel.setFileFrom("local");
        return fileModel;
    }

    public boolean exists() {
        // A null or empty path returns false without touching the disk.
        if (TextUtils.isEmpty(displayPath)) {
            return false;
        }
        File file = new File(displayPath);
        return file.exists();
    }

    public String getAccount() {
        return account;
    }

    public String getAppType() {
        return appType;
    }

    public String getCloudDisplayPath() {
        return cloudDisplayPath;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public int getDataType() {
        return dataType;
    }

    public String getDisplayPath() {
        return displayPath;
    }

    public String getFileFrom() {
        return fileFrom;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFolderId() {
        return folderId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRoamingMark() {
        return roamingMark;
    }

    public String getSize() {
        // Only local entries with no size look at the disk, and the result is cached in size; a
        // missing file gives "0".
        if (TextUtils.isEmpty(size) && !isCloud) {
            String path = getDisplayPath();
            File file = new File(path);
            size = file.length() + "";
        }
        return size;
    }

    public String getTime() {
        return time;
    }

    public boolean isBack() {
        return isBack;
    }

    public boolean isCloud() {
        return isCloud;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isIsstar() {
        return isstar;
    }

    public boolean isRoaming() {
        return isRoaming;
    }

    public void notifyOpenAction() {
        Loger.i("通知 office app 文档打开成功 file_open @" + getDisplayPath());
        // Files under the module cache path are skipped completely: nothing is recorded and no
        // broadcast is sent.
        if (getDisplayPath().contains(BaseFileConfig.getModuleCachePath())) {
            Loger.w("模板文件,取消通知");
            return;
        }
        // Only local entries whose name contains a dot are saved as opened; cloud entries go
        // straight to the broadcast.
        if (!isCloud() && getName().contains(".")) {
            Loger.i("file_open" + getName());
            LocalDataSourceImpl.getInstance().saveOpenData(this, getFileId());
        }
        Intent intent = new Intent(ACTION_OPEN);
        // The broadcast carries only the action, with no extras.
        IOModule.getContext().sendBroadcast(intent);
    }

    @Override
    public boolean save() {
        // Passes straight through to LitePalSupport.save.
        return super.save();
    }

    /**
     * 默认复制,移动选项
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showMoreCopy() {
        // Files always allow copy and folders only when on the cloud, unless convertData is set.
        if (convertData) {
            return false;
        }
        if (isFolder()) {
            return isCloud();
        }
        return true;
    }

    /**
     * 默认复制,移动选项
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showMoreMove() {
        // Same rule as showMoreCopy: files always, folders only on the cloud.
        if (convertData) {
            return false;
        }
        if (isFolder()) {
            return isCloud();
        }
        return true;
    }

    /**
     * 是否展示 多选
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showMultiSelect() {
        // Device type 3 hides multi-select whatever the other flags are.
        if (DeviceInfo.getCurrentDeviceType() == 3) {
            return false;
        }
        if (convertData) {
            return false;
        }
        return !isFolder();
    }

    /**
     * 是否展示 重命名
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showRename() {
        // Rename is hidden only for convertData entries.
        return !convertData;
    }

    /**
     * 是否展示 分享
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showShare() {
        // Requires sharing to be enabled, a non-folder entry, and a device type other than 3.
        return showSingleShare() && DeviceInfo.getCurrentDeviceType() != 3;
    }


    /**
     * 是否展示 信息
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showInfo() {
        // Local folders get no info entry; cloud folders and all files do, and convertData is not
        // checked here.
        if (folder && !isCloud) {
            return false;
        }
        return true;
    }

    /**
     * 是否展示 删除
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showDelete() {
        return !convertData;
    }

    /**
     * 是否展示 下载
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showDownLoad() {
        if (convertData) {
            return false;
        }
        // Download is offered only for cloud files.
        return !isFolder() && isCloud();
    }

    /**
     * 是否展示 上传
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showUpload() {
        if (convertData) {
            return false;
        }
        // Upload is offered only for local files.
        return !isFolder() && !isCloud();
    }

    /**
     * 是否展示 评星
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showStar() {
        if (convertData) {
            return false;
        }
        // Star is offered only for local files, and not on device type 3.
        return !isFolder() && !isCloud() && DeviceInfo.getCurrentDeviceType() != 3;
    }

    /**
     * 是否展示 options
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showOpts() {
        // Options are shown for files only, and not for convertData entries.
        return !isFolder() && !convertData;
    }

    /**
     * 是否展示 分享
     * <p>
     * 更多: 列表类弹窗(非多选)
     *
     * @return boolean 是否展示
     */
    public boolean showSingleShare() {
        // The global AppConfig.ShareEnable switch overrides every other condition.
        if (!AppConfig.ShareEnable) {
            return false;
        }
        return !isFolder();
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public void setCloudDisplayPath(String cloudDisplayPath) {
        this.cloudDisplayPath = cloudDisplayPath;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDisplayPath(String displayPath) {
        this.displayPath = displayPath;
    }

    public void setFileFrom(String fileFrom) {
        this.fileFrom = fileFrom;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsstar(boolean isstar) {
        this.isstar = isstar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoaming(boolean roaming) {
        isRoaming = roaming;
    }

    public void setRoamingMark(int roamingMark) {
        this.roamingMark = roamingMark;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
