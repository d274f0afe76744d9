/*
 * Plain holder for an app that can receive a shared file: package name, launcher activity class
 * name, display label and icon. Fields are filled through setters and read back through getters,
 * with no checks or defaults, so each getter returns null until its setter has run.
 */
package com.syrotro.io.model;

import android.graphics.drawable.Drawable;

/**
 * An app that can receive a shared file: package, launcher activity, label and icon.
 */
public class AppInfo {

    private String appPackageName;
    private String appLauncherCLassName;
    private String appName;
    /**
     * The Drawable itself is held, so the loaded icon stays in memory as long as this object does.
     */
    private Drawable appIcon;

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppLauncherCLassName() {
        return appLauncherCLassName;
    }

    public void setAppLauncherCLassName(String appLauncherCLassName) {
        this.appLauncherCLassName = appLauncherCLassName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
