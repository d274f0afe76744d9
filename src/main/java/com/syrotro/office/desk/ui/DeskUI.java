/*
 * Reloads a head image after the network reconnects, using the current login data. It reloads only
 * while the view still shows the drawable it had when observation began. A null owner or view
 * returns without observing, and the observer stops with the owner's lifecycle.
 */
package com.syrotro.office.desk.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.office.home.ui.HomeBinding;

public class DeskUI {

    public static void observeHeadImageNetConnectUpdate(LifecycleOwner owner, ImageView imageView) {
        if (owner == null || imageView == null) {
            return;
        }
        // The icon the layout set (bindings run later); a loaded image replaces this drawable.
        Drawable defaultIcon = imageView.getDrawable();
        Observer<AsynTaskInfo> observer = asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.net_connect) {
                // This is a reference comparison: once any other drawable has been set, later
                // connect events leave the image alone.
                if (imageView.getDrawable() == defaultIcon){
                    HomeBinding.loadHeadImage(imageView, AppInfoManager.getInstance().loginData.getValue());
                }
            }
        };
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(owner, observer);
    }
}
