/*
 * An unchecked exception holding an error code and message as strings; Gson can fill it from JSON
 * with either code/msg or errorCode/errorMessage keys.
 */
package com.syrotro.io.exception;

import com.google.gson.annotations.SerializedName;

public class ServerException extends RuntimeException{
    @SerializedName(value = "code",alternate = "errorCode")
    public String code;
    @SerializedName(value = "msg",alternate = "errorMessage")
    public String msg;

    public ServerException(String code, String message){
        this.code=code;
        msg=message;
    }
}
