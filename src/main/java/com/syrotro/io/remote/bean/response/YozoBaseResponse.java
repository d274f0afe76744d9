/*
 * Holds the common reply header: a status code and a message, each accepted under two JSON keys.
 * Subclasses add the payload.
 */
package com.syrotro.io.remote.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syrotro.io.remote.bean.BaseModel;

public class YozoBaseResponse extends BaseModel {
    private static final String SUCCESS = "0";
    /**
     * The field starts as "0" when built through this class's constructor, so apiSuccess holds
     * until a different code is parsed in.
     */
    @SerializedName(value = "code", alternate = "errorCode")
    public String code = SUCCESS;
    @SerializedName(value = "msg", alternate = "errorMessage")
    public String msg;

    /**
     * Returns true only for the exact string "0"; a null or any other code gives false.
     */
    public boolean apiSuccess() {
        return SUCCESS.equals(code);
    }
}
