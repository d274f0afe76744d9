/*
 * Holds a paged list reply. Items come from "dataList", "data" or "result", and a separate count
 * comes alongside them. apiSuccess repeats the base check against "0".
 */
package com.syrotro.io.remote.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YozoListResponse<T> extends YozoBaseResponse {

    @SerializedName(value = "dataList", alternate = {"data","result"})
    public List<T> dataList;

    public int count;

    public boolean apiSuccess(){
        return "0".equals(code);
    }
}
