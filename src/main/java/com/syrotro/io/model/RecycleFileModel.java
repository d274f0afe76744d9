package com.syrotro.io.model;

import com.syrotro.io.remote.bean.BaseModel;

/**
 * One entry of the cloud recycle bin (fileservice.do "getFilesInTrash"); delTime reads
 * "yyyy-MM-dd HH:mm:ss" (24-hour clock).
 */
public class RecycleFileModel extends BaseModel {

    private String fileId;
    private String name;
    private long size;
    private boolean folder;
    private String delTime;

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isFolder() {
        return folder;
    }

    public String getDelTime() {
        return delTime;
    }
}
