/*
 * Starts the launcher: it shows the Shadow web view and banner, removes a leftover folder on a
 * background thread, sets the screen orientation for the detected device type, and then hands off
 * to the welcome activity for that type. It finishes itself straight away, so it never stays on
 * the back stack.
 */
package com.syrotro.office;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.shadow.lib.Shadow;
import com.syrotro.FileManagerUtility;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.desk.ui.welcome.DeskWelcomeActivity;
import com.syrotro.office.minipad.ui.welcome.MinipadWelcomeActivity;
import com.syrotro.office.phone.ui.welcome.PhoneWelcomeActivity;

import java.io.File;

public class MainAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shadow shadow = Shadow.sharedInstance();
        shadow.showWebView(this);
        shadow.showBanner(this);
        setContentView(R.layout.activity_app_main);

        // 删除缓存文件夹,不是删除cache文件夹
        new Thread(() -> {
            LocalDataSourceImpl.getInstance().deleteCache(
                    new File(FileManagerUtility.getDefaultPath(getBaseContext()), "yozoCache"));
        }).start();

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The device type has to be set up from the WindowManager before getCurrentDeviceType is
        // read, or the switch below would see an unset type.
        DeviceInfo.initDeviceType(windowManager);//先初始化设备类型
        int deviceType = DeviceInfo.getCurrentDeviceType();
        Loger.w("启动的设备类型:" + deviceType);
        // Type 1 gets sensor landscape, 3 follows the sensor and 2 is fixed to portrait; any other
        // value keeps the default orientation.
        switch (deviceType) {
            case 1: // 桌面
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case 3: // 小平板
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            case 2: // 手机
                //设置竖屏模式
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
        Intent intent;
        switch (deviceType) {
            case 3:
                intent = new Intent(this, MinipadWelcomeActivity.class);
                break;
            case 1:
                intent = new Intent(this, DeskWelcomeActivity.class);
                break;
            // Any unknown device type falls through to the phone welcome screen, so intent is
            // always assigned before startActivity.
            default:
            case 2:
                intent = new Intent(this, PhoneWelcomeActivity.class);
                break;
        }
        startActivity(intent);
        // Finishing here means Back from the welcome screen does not come back to this routing
        // activity.
        finish();
    }
}
