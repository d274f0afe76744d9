package com.syrotro.aidl;

import com.syrotro.aidl.IAppFrameManagerCallback;

/** Window-slot registry of the document windows, served by AppFrameManagerService. */
interface IAppFrameManager {
    void registerDeviceType(int type);
    void registerHomeTaskId(int taskId);
    void unregisterHomeTaskId();
    int getHomeTaskId();
    int getActivityTaskId(int activityCode);
    int getActivityCode(String filePath);
    String getActiveAppFrameClientList();
    boolean putActivity(IBinder binder, int activityCode, int taskId, String filePath);
    boolean removeActivity(int activityCode);
    void removeAllActivity();
    int getActivityIndexForWp();
    int getActivityIndexForSs();
    int getActivityIndexForPg();
    int getActivityIndexForPdf();
    int getActivityIndexForTxt();
    boolean registerCallback(IAppFrameManagerCallback callback, int activityCode);
    boolean unregisterCallback(IAppFrameManagerCallback callback);
}
