package com.syrotro.io.remote.bean.response;

import com.syrotro.io.remote.bean.BaseModel;

/**
 * Where to fetch a cloud file, from fileservice.do "downloadFile": path is the absolute download
 * URL, name the file name with its suffix.
 */
public class CloudFileDownLoadInfo extends BaseModel {

    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
