/*
 * Holds a generic single-payload reply of type T. It is read from "data", or from "result" as an
 * alternate, and written back as "data".
 */
package com.syrotro.io.remote.bean.response;

import com.google.gson.annotations.SerializedName;

public class NetResponse<T> extends YozoBaseResponse {

    public NetResponse(T data) {
        this.data = data;
    }

    @SerializedName(value = "data", alternate = "result")
    private T data;

    public T getData() {
        return data;
    }
}
