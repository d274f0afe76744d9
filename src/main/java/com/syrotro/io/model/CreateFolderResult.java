package com.syrotro.io.model;

import com.syrotro.io.remote.bean.BaseModel;

/**
 * Reply to fileservice.do "createFolder": the new folder's id and name.
 */
public class CreateFolderResult extends BaseModel {

    private String folderId;
    private String folderName;

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }
}
