/*
 * Sets up the application process. onCreate configures the sub modules, the default
 * pull-to-refresh header, a global Rx error handler, the login data and a broadcast receiver for
 * client updates, and only after these calls super.onCreate and then AppJoint. Lifecycle and
 * memory callbacks are passed on to AppJoint. An activity counter works out when the app comes to
 * the foreground so it can send a user-operation log request.
 */
package com.syrotro.office;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syrotro.GlobalParams;
import com.syrotro.architecture.AppConfig;
import com.syrotro.architecture.ArchCore;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.EncryptUtils;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.AuthSdk;
import com.syrotro.office.home.util.ErrorUtil;
import com.syrotro.office.home.widget.MaterialYozoHeader;
import com.syrotro.weLink.WeLinkUtil;

import emo.main.OfficeBaseApplication;
import emo.system.AppDirs;

import io.github.prototypez.appjoint.AppJoint;

import java.util.Date;

import okhttp3.Response;

/**
 * Application entry; configures the sub modules on startup.
 */
public class OfficeApp extends OfficeBaseApplication {

    @Override
    public void onCreate() {
        Loger.d("App bindRouter is called");
        initSubModule();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> createRefreshHeader(context, layout));
        setGlobalThrowableInterceptor();
        RemoteDataSourceImpl.getInstance().tryInitLoginDataAndNotifyApp();
        // The RECEIVER_NOT_EXPORTED flag exists from API 33 onward and limits delivery to
        // broadcasts sent from inside the app; older versions register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("com.syrotro.office.ClientUpdateMsg"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("com.syrotro.office.ClientUpdateMsg"));
        }
        super.onCreate();
        //启动时初始化
        AppJoint.get().onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppJoint.get().attachBaseContext(base);
    }

    /**
     * description: 注销广播接收器
     */
    @Override
    public void onTerminate() {
        Loger.d("App onTerminate is called");
        unregisterReceiver(receiver);
        super.onTerminate();
        //APP退出时
        AppJoint.get().onTerminate();
    }

    /**
     * Count of activities that are started but not yet stopped; 0 means none is visible.
     */
    private int count;


    /**
     * description: 创建全局的头部
     *
     * @param context
     * @param layout
     * @return
     */
    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Every time a header is created, it also sets the layout's primary color to black before
        // returning the custom header.
        layout.setPrimaryColorsId(R.color.black);
        return new MaterialYozoHeader(context);
    }


    /**
     * description: 初始化各个模块
     */
    private void initSubModule() {
        // The same channel string is passed to AppConfig here and to IOModule.configApplication
        // below.
        String channel = "xiaomi";
        AppConfig.configByFlavor(channel);

        IOModule.configWeLinkUtil(WeLinkUtil::isCacheFile);
        IOModule.configDevInfo(new FileDevInformationDialog());
        IOModule.configOfficeFileUtil();
        // Copies the picture, TIFF and archive switches from GlobalParams, turns OFD and UOF
        // support off and TXT and PDF support on, points the user paths at AppDirs, and returns
        // true.
        IOModule.initBaseConfig(() -> {
            BaseFileConfig.IS_SHOW_PIC = GlobalParams.IS_SHOW_PIC;
            BaseFileConfig.IS_SUPPORT_TIFF = GlobalParams.IS_SUPPORT_TIFF;
            BaseFileConfig.IS_SUPPORT_RAR_ZIP = GlobalParams.IS_SUPPORT_RAR_ZIP;

            BaseFileConfig.SUPPORT_OFD = false;

            BaseFileConfig.SUPPORT_UOF = false;

            BaseFileConfig.SUPPORT_TXT = true;
            BaseFileConfig.SUPPORT_PDF = true;

            BaseFileConfig.USER_ADDATA_PATH = AppDirs.addataPath;
            BaseFileConfig.USER_TEMP_EIOFFICE = AppDirs.tempEiOffice;

            BaseFileConfig.USER_PDF_PATH = AppDirs.pdfPath;
            BaseFileConfig.USER_DOWNLOAD_PATH = AppDirs.downloadPath;
            BaseFileConfig.USER_NOTE_PATH = AppDirs.notePath;
            BaseFileConfig.USER_AUTOSAVE_PATH = AppDirs.autosavePath;
            BaseFileConfig.USER_TEMP_CONTENT_PATH = AppDirs.tempContentPath;
            return true;
        });

        // Registers the application with IOModule after its WeLink, dev-info, file-util and
        // base-config hooks are set, and before ArchCore and AuthSdk are set up.
        IOModule.configApplication(this, BuildConfig.VERSION_NAME, channel);
        ArchCore.init(this);
        AuthSdk.init(this);
    }

    private void setGlobalThrowableInterceptor() {
        // When ErrorUtil yields a non-empty message, it logs it, shows it as a long toast and
        // returns true; an empty or null message returns false so the error is not treated as
        // handled here.
        RxSafeObserver.setGlobalThrowableInterceptor((throwable -> {
            String errMsg = ErrorUtil.getMessage(throwable, getBaseContext());
            if (!TextUtils.isEmpty(errMsg)) {
                Loger.i("errMsg:" + errMsg);
                Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
                return true;
            }
            return false;
        }));
    }

    /**
     * For each client-update broadcast, it logs the attached FileModel as JSON if there is one,
     * and always posts a new Date. postValue can be called from any thread, and each Date is a
     * fresh object, so observers see a new value every time.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("fileModel")) {
                FileModel fileModel = (FileModel) intent.getSerializableExtra("fileModel");
                Loger.w("onReceive Open:" + new Gson().toJson(fileModel));
            }
            AppLiveDataManager.getInstance().clientUpdateMsg.postValue(new Date());
        }
    };

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // A count of 0 on a start means this is the first visible activity, at launch or on a
        // return from the background, so the operation log is sent only then and not for every
        // activity change.
        if (count == 0) {
            Loger.i("切换到前台");
            RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance()
                            .logUserOperation(EncryptUtils.getInstance()),
                    new RxSafeObserver<Response>() {
                        @Override
                        public void onNext(Response response) {
                            super.onNext(response);
                            try {
                                // Reading the body as a string consumes it; any failure, including
                                // a null body, is caught and only printed.
                                Loger.i("logUserOperation:" + response.body().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.ignoreError());
        }
        // The counter goes up after the check, so the check sees the count from before this
        // activity started.
        count++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        // Balances the increment in onActivityStarted; once every started activity has stopped,
        // the count is back to 0.
        count--;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards to AppJoint only after the base class has handled the configuration change, and
        // the memory callbacks below do the same.
        AppJoint.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppJoint.get().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppJoint.get().onTrimMemory(level);
    }
}
