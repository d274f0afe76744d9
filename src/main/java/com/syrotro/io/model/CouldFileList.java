/*
 * Serializable holder pairing a list of FileModel entries with the root path they were listed
 * under; both stay null until set.
 */
package com.syrotro.io.model;

import java.io.Serializable;
import java.util.List;

public class CouldFileList implements Serializable {

    private List<FileModel> list;
    private String rootPath;

    public List<FileModel> getList() {
        return list;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setList(List<FileModel> list) {
        this.list = list;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }
}
