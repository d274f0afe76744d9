package com.syrotro.io.remote.bean.member;

import com.syrotro.io.remote.bean.BaseModel;

/**
 * Access token of the logged-in account ("auth"), handed to the member-centre page.
 */
public class YozoToken extends BaseModel {

    private String auth;

    public String getAuth() {
        return auth;
    }
}
