package com.syrotro.io.api;

import androidx.lifecycle.MutableLiveData;

import com.syrotro.io.remote.bean.response.LoginResp;

/**
 * Holds the logged-in account for the whole app; loginData is null while nobody is logged in.
 */
public class AppInfoManager {

    private static final AppInfoManager INSTANCE = new AppInfoManager();

    public final MutableLiveData<LoginResp> loginData = new MutableLiveData<>();

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }
}
