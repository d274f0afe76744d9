/*
 * Application entry for the mobile module: after the base setup it starts the analytics SDK and
 * its normal scenario, writes init logs, and sets ISCHINA_VERSION from the default locale's
 * language.
 */
package com.syrotro.office.phone;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.syrotro.architecture.tools.Loger;

import emo.main.OfficeBaseApplication;

import java.util.Locale;

/**
 * 移动端模块进入口
 */
public class MobileApplication extends OfficeBaseApplication {

    /**
     * Stays true until onCreate runs, so anything that reads it earlier sees true.
     */
    public static boolean ISCHINA_VERSION = true;

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //友盟SDK初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        Log.i("WriteActionLog", "init");
        Loger.d("Mobile Module init is called");

        String language = Locale.getDefault().getLanguage();
        // getLanguage returns a language code, for example "zh" for Chinese, which gives true, or
        // "en", which gives false.
        ISCHINA_VERSION = language.contains("zh");
        Log.d("devtrace", "系统语言：" + language);

    }

}
