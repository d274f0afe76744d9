package com.syrotro.io.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A folder pinned to the "common folders" list (LitePal row). type -1 marks a folder the user
 * added; folderId is its place in the list.
 */
public class CommonFolderInfo extends LitePalSupport implements Serializable {

    private int folderId;
    private String name;
    private String path;
    private int type;

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
