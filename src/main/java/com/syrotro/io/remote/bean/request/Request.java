/*
 * Wraps one payload bean so that Gson writes it under the JSON key "object"; the payload is set
 * once, in the constructor.
 */
package com.syrotro.io.remote.bean.request;

import com.google.gson.annotations.SerializedName;
import com.syrotro.io.remote.bean.BaseModel;

public final class Request extends BaseModel {

    public Request(BaseModel data) {
        this.data = data;
    }

    @SerializedName("object")
    private BaseModel data;

    public BaseModel getData() {
        return data;
    }
}
