/*
 * Base for the network beans, made serializable; toString prints the object's fields as Gson JSON.
 */
package com.syrotro.io.remote.bean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseModel implements Serializable {

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
