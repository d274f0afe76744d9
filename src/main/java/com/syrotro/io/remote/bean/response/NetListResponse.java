/*
 * Holds a generic list reply. The list is read from the JSON key "data", or from "result" as an
 * alternate, and is always written back as "data".
 */
package com.syrotro.io.remote.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetListResponse<T> extends YozoBaseResponse {

    public NetListResponse(List<T> data){
        this.data = data;
    }

    @SerializedName(value = "data", alternate = "result")
    private List<T> data ;

    public List<T> getData() {
        return data;
    }
}
