package com.syrotro.io.remote.bean.response;

/**
 * Error body of a failed call: {"code":…,"msg":…} (or errorCode / errorMessage).
 */
public class YozoErrorResponse extends YozoBaseResponse {

    public String getMsg() {
        return msg;
    }
}
