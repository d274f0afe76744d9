/*
 * Runs a deferred action once the user has logged in. registerLogin attaches one observer to the
 * loginData stream, and that observer runs the action on each emission that arrives while the
 * cookie check reports a login. checkRequireLogin drops the observer if the user is still logged
 * out. The observer sits in a static field, so at most one pending action exists app-wide.
 */
package com.syrotro.io.tools;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;

public class ObserverLogin {
    private static ObserverLogin INSTANCE;
    public static Observer<LoginResp> requireLoginObserver;
    public static ObserverLogin getInstance() {
        if (INSTANCE == null)
        {
            INSTANCE = new ObserverLogin();
        }
        return INSTANCE;
    }

    /**
     * 校验必须登录 时候的登录校验 登录的权限由 没有登录跳转到登录页面，登录后 再执行 什么操作
     */
    public void registerLogin(final Runnable runnable, LifecycleOwner owner){
        // Removing the previous observer first keeps a single pending action, so a new
        // registration replaces the old one.
        if(requireLoginObserver!=null)
        {
            AppInfoManager.getInstance().loginData.removeObserver(requireLoginObserver);
        }
        requireLoginObserver = resp -> {
            Loger.i("登录后上传" + LoginUtil.isLoginState());
            if (LoginUtil.isLoginState()) {
                runnable.run();
            }
        };
        AppInfoManager.getInstance().loginData.observe(owner,requireLoginObserver);
    }
    /**
     * 登录界面离开的时候
     */
    public void checkRequireLogin(){
        if(requireLoginObserver!=null)
        {
            if(!LoginUtil.isLoginState())
            {
                AppInfoManager.getInstance().loginData.removeObserver(requireLoginObserver);
                requireLoginObserver = null;
            }
        }

    }
}
