/*
 * Base activity for the home screens. It prepares DeviceInfo before the framework's onCreate, then
 * shows the Shadow web view and banner. It also stamps configuration changes into
 * AppLiveDataManager, maps Ctrl+W to back and reports pause and resume to WriteActionLog.
 */
package com.syrotro.office.home.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.shadow.lib.Shadow;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the current time so each configuration change gives observers a new value even
        // when nothing else differs.
        AppLiveDataManager.getInstance().onConfigurationChanged.set(System.currentTimeMillis());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /*
          获取屏幕大小和判断是否是平板模式
         */
        if (DeviceInfo.needInit()) {
            // Runs before super.onCreate, so the device type is already known while the framework
            // restores saved fragments.
            DeviceInfo.initDeviceType((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        }
        super.onCreate(savedInstanceState);

        Shadow shadow = Shadow.sharedInstance();
        shadow.showWebView(this);
        shadow.showBanner(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Ctrl+W closes the current screen the same way as the back key and consumes the event.
        if (event.isCtrlPressed()) {
            if (keyCode == KeyEvent.KEYCODE_W) {
                onBackPressed();
                return true;
            }

        }
        if (event.isSymPressed()) {
            // Key events that arrive with Sym held are consumed and never reach the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WriteActionLog.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WriteActionLog.onResume(this);
    }
}
