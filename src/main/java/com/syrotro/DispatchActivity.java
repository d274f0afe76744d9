/*
 * An activity with no UI of its own: it sets the device type from the window manager, passes the
 * launching intent to MDIStarterHelper, and finishes once the helper reports a result, logging a
 * result of -1. onDestroy disconnects the helper; pause and resume are reported to WriteActionLog.
 */
package com.syrotro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.multiprocess.MDIStarterHelper;

public class DispatchActivity extends Activity {
    private MDIStarterHelper starterHelper = null;
    @Override
    public void onCreate(Bundle bundle) {
        DispatchActivity activity = this;
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        DeviceInfo.initDeviceType((WindowManager)getSystemService(WINDOW_SERVICE));
        Log.d("jdoe","initDeviceType:" +DeviceInfo.getCurrentDeviceType());
        starterHelper = new MDIStarterHelper(this);
        starterHelper.setMDIStarterListener(result -> {
            if (result == -1) {
                Loger.i("打开失败");
            }
            // finish is posted rather than called directly, so it runs after the listener has
            // returned.
            new Handler().post(()-> activity.finish());
        });
        starterHelper.open(getIntent());
    }
    @Override
    protected void onDestroy() {
        if (starterHelper != null) starterHelper.disconnect();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        WriteActionLog.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        WriteActionLog.onResume(this);
        super.onResume();
    }

}
