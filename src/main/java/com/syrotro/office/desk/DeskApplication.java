/*
 * Application subclass for the desk module. After the base office application initializes, it
 * creates a network-state observer, registers its receiver and keeps the observer in a public
 * field. onTerminate unregisters that receiver. The class also has a helper that replaces the
 * app's dynamic launcher shortcuts with a single "search" shortcut.
 */
package com.syrotro.office.desk;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.mob.tools.proguard.ProtectedMemberKeeper;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.NetWorkGlobalObserver;

import emo.main.OfficeBaseApplication;

import java.util.Collections;

public class DeskApplication extends OfficeBaseApplication implements Application.ActivityLifecycleCallbacks, ProtectedMemberKeeper {
    /**
     * Null until onCreate runs. It is public, so any code holding the application can reach the
     * same observer.
     */
    public NetWorkGlobalObserver netWorkObserver;

    @Override
    public void onCreate() {
        // The base application is set up before the network observer is created and registered.
        super.onCreate();
        Loger.i("-");
        registerNetStateReceiver();
    }

    @RequiresApi(api = 23)
    private void initDynamicShortcut() {
        // Builds a shortcut with id "search". Its label and icon come from resources, and tapping
        // it fires an intent with the action com.syrotro.office.action.search.
        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(getBaseContext(), "search")
                .setShortLabel(getString(R.string.yozo_ui_search_blank))
                .setLongLabel(getString(R.string.yozo_ui_search_blank))
                .setIcon(IconCompat.createWithResource(getBaseContext(), R.drawable.desk_yozo_ic_search))
                .setIntent(new Intent("com.syrotro.office.action.search"))
                .build();
        // Clearing first leaves this shortcut as the app's only dynamic shortcut after the add.
        ShortcutManagerCompat.removeAllDynamicShortcuts(getBaseContext());
        ShortcutManagerCompat.addDynamicShortcuts(getBaseContext(), Collections.singletonList(shortcutInfo));
    }


    private void registerNetStateReceiver() {
        netWorkObserver = new NetWorkGlobalObserver(this);
        netWorkObserver.registerNetStateReceiver();
    }

    private void unregisterNetStateReceiver() {
        // Covers the case where the observer was never created.
        if (netWorkObserver != null) {
            netWorkObserver.unregisterNetStateReceiver();
        }
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on a device this
        // unregister step normally does not run.
        super.onTerminate();
        unregisterNetStateReceiver();
    }
}
