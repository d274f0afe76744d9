package com.syrotro.io.remote.bean.response;

import com.syrotro.io.remote.bean.BaseModel;

/**
 * Cloud file details from fileservice.do "getFileInfo"; md5 is the lower-case hex MD5 of the
 * file's bytes.
 */
public class CloudFileInfo extends BaseModel {

    private String md5;

    public String getMd5() {
        return md5;
    }
}
