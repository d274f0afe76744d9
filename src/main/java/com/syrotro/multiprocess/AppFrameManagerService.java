/*
 * Runs a bound service that tracks open document windows. Each window is identified by an activity
 * code, which is a per-type base (0x0, 0x1000, 0x2000, 0x3000 or 0x4000) plus a slot index from 0
 * to 9. Client processes bind through ManagerBinder, report themselves with putActivity and ask
 * for a free slot with the getActivityIndexFor methods. An AppFrameClient per entry watches the
 * client's binder, so a crashed client moves from the live list to the dead list instead of
 * vanishing. A dead slot stays reserved while a process named for it still runs. Every access to
 * the two lists happens under the lock on mManagerBinder.
 */
package com.syrotro.multiprocess;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.syrotro.aidl.IAppFrameManager;
import com.syrotro.aidl.IAppFrameManagerCallback;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFrameManagerService extends Service {
    /**
     * Clients whose binder is still alive, in the order they were added; any code held here counts
     * as taken.
     */
    private LinkedList<AppFrameClient> mActivityClientList = new LinkedList<AppFrameClient>();

    /**
     * Clients whose binder died; their codes stay taken while a process named for the slot still
     * runs, and getUnusedActivityCode drops an entry once that process is gone.
     */
    private LinkedList<AppFrameClient> mActivityClientDeadList = new LinkedList<AppFrameClient>();

    /**
     * Callbacks that removeAllActivity asks to finish; RemoteCallbackList drops a callback by
     * itself when that callback's process dies.
     */
    private RemoteCallbackList<IAppFrameManagerCallback> mCallbacks = new RemoteCallbackList<IAppFrameManagerCallback>();

    private final ManagerBinder mManagerBinder = new ManagerBinder();
    /**
     * Task id of the home screen, or -1 when none is registered; unregisterCallback only searches
     * for it when it is 0 or more.
     */
    private int homeTaskId = -1;

    /**
     * Slots per document type, so each type owns codes base to base+9.
     */
    public static final int ACTIVITY_STACK_SIZE = 10;

    /**
     * Returns true when the name of any running process contains name as a substring, so this is a
     * partial match rather than an exact one.
     */
    private boolean enumProcess(String name) {
        ActivityManager activityManager = (ActivityManager)
                getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.contains(name)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Maps a full activity code back to its type by range, where each bound is a type's base plus
     * 10. For example 4106 is 0x1000 + 10, so 4100 gives SS and 8195 gives PG. Anything from 10 up
     * to 4105 also falls into SS, and codes of 16394 or more give null.
     */
    private String getProcessType(int activityCode) {
        String type = null;
        if (activityCode < 10) {
            type = "WP";
        } else if (activityCode < 4106) {
            type = "SS";
        } else if (activityCode < 8202) {
            type = "PG";
        } else if (activityCode < 12298) {
            type = "PDF";
        } else if (activityCode < 16394) {
            type = "TXT";
        }
        return type;
    }

    /**
     * Returns the first free slot index for the type whose base code is arrType, not the full
     * code, or -1 when all ten slots are taken. A slot is taken when a live client holds
     * base+index, or when a dead client holds it and a process named yozo.Office.<type><index>
     * still runs. A dead entry whose process is gone is removed and its slot handed out. Callers
     * must hold the lock on mManagerBinder.
     */
    private int getUnusedActivityCode(int arrType) {
        int unUsedIndex = -1;
        int rowNumber = ACTIVITY_STACK_SIZE;
        for (int i = 0; i < rowNumber; i++) {
            boolean isFind = false;
            int startNumber = arrType + i;
            for (int ii = 0; ii < mActivityClientList.size(); ii++) {
                AppFrameClient activityClient = mActivityClientList.get(ii);
                if (activityClient.getCode() == startNumber) {
                    isFind = true;
                    break;
                }
            }
            if (isFind) {
                continue;
            }
            for (int ii = 0; ii < mActivityClientDeadList.size(); ii++) {
                AppFrameClient activityClient = mActivityClientDeadList.get(ii);
                if (activityClient.getCode() == startNumber) {
                    //判断在enum里
                    String processName = "yozo.Office." + getProcessType(startNumber) + (startNumber - arrType);
                    if (enumProcess(processName)) {
                        isFind = true;
                    } else {
                        // The break that follows removal keeps the shifted indices from mattering;
                        // the slot is then free. Example: base 0x1000, live 4096 and 4097, dead
                        // 4098 with no SS2 process gives 2.
                        mActivityClientDeadList.remove(ii);
                        isFind = false;
                    }
                    break;
                }
            }
            if (isFind) {
                continue;
            }
            unUsedIndex = i;
            break;
        }
        return unUsedIndex;
    }

    /**
     * Moves the first live client with this code to the dead list; only binderDied calls it, under
     * the lock on mManagerBinder. If removeActivity already took the code out, nothing is moved.
     */
    private void processDeadAppFrame(int activityCode) {
        for (int i = 0; i < mActivityClientList.size(); i++) {
            AppFrameClient activityClient = mActivityClientList.get(i);
            if (activityClient.getCode() == activityCode) {
                AppFrameClient deleteCode = mActivityClientList.remove(i);
                mActivityClientDeadList.add(deleteCode);
                break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unregisters every callback so none is held after the service ends.
        mCallbacks.kill();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {

        return mManagerBinder;
    }

    /**
     * Implements the AIDL interface; synchronized(this) in its methods locks this very object,
     * which is mManagerBinder, so they also exclude binderDied.
     */
    private class ManagerBinder extends IAppFrameManager.Stub {

        /**
         * Gates the home-screen restore in unregisterCallback; while false, unregistering only
         * removes the callback.
         */
        private boolean homeResume = false;

        /**
         * Copies intent, aims it at the class named by packageName inside this app's own package
         * and adds FLAG_ACTIVITY_MULTIPLE_TASK.
         */
        private Intent packageIntent(Intent intent, String packageName) {
            Intent intentRet = new Intent(intent);
            ComponentName componentName =  new ComponentName(getPackageName(), packageName);
            intentRet.setComponent(componentName);
            intentRet.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            return intentRet;
        }

        @Override
        public void registerDeviceType(int type) {
            DeviceInfo.set(type);
        }

        @Override
        public void registerHomeTaskId(int taskId) {
            homeTaskId = taskId;
        }

        @Override
        public void unregisterHomeTaskId() {
            homeTaskId = -1;
        }

        @Override
        public int getHomeTaskId() {
            return homeTaskId;
        }

        @Override
        public int getActivityTaskId(int activityCode) {
            // Returns the task id of the first live client with this code, or -1 when none
            // matches; dead clients are not searched.
            synchronized (this) {
                for (int i = 0; i < mActivityClientList.size(); i++) {
                    AppFrameClient client = mActivityClientList.get(i);
                    if (client.getCode() == activityCode) {
                        return client.getTaskId();
                    }
                }
            }
            return -1;
        }

        @Override
        public int getActivityCode(String filePath) {
            synchronized (this) {
                for (int i = 0; i < mActivityClientList.size(); i++) {
                    AppFrameClient client = mActivityClientList.get(i);
                    // Paths compare ignoring case, so paths that differ only in letter case count
                    // as one file; a null filePath never matches and yields -1.
                    if (filePath != null && client.getPath().compareToIgnoreCase(filePath) == 0) {
                        return client.getCode();
                    }
                }
            }
            return -1;
        }

        @Override
        public String getActiveAppFrameClientList() throws RemoteException {
            JSONObject jsonObject = new JSONObject();
            synchronized (this) {
                // With no live clients the reply is {} with no result key; otherwise it is
                // {"result":[{"code":..,"taskId":..,"path":..},...]}.
                if (mActivityClientList == null || mActivityClientList.size() == 0) {
                    return jsonObject.toString();
                }
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (AppFrameClient activityClient : mActivityClientList) {
                        JSONObject objItem = new JSONObject();
                        objItem.put("code", activityClient.code);
                        objItem.put("taskId", activityClient.taskId);
                        objItem.put("path", activityClient.path);
                        jsonArray.put(objItem);
                    }
                    jsonObject.put("result", jsonArray);
                } catch (JSONException e) {
                    // A JSON failure reaches the caller as a RemoteException carrying its message.
                    throw new RemoteException(e.getMessage());
                }
            }
            return jsonObject.toString();
        }

        @Override
        public boolean putActivity(IBinder binder, int activityCode, int taskId, String filePath) {
            synchronized (this) {
                // Adds without checking for an existing entry with the same code, so a second call
                // leaves two entries; the AppFrameClient constructor links to the binder's death,
                // and LinkedList.add returns true.
                return mActivityClientList.add(new AppFrameClient(binder, activityCode, taskId, filePath));
            }
        }

        @Override
        public boolean removeActivity(int activityCode) {
            boolean isRemove = false;
            synchronized (this) {
                for (int i = 0; i < mActivityClientList.size(); i++) {
                    AppFrameClient client = mActivityClientList.get(i);
                    if (client != null && client.getCode() == activityCode) {
                        // Unlinking first stops a later death of that binder from moving the entry
                        // to the dead list, so a slot released this way is free at once.
                        client.getBinder().unlinkToDeath(client, 0);
                        mActivityClientList.remove(i);
                        isRemove = true;
                        break;
                    }
                }
            }
            return isRemove;
        }

        @Override
        public void removeAllActivity() {
            // Asks every registered callback to finish; a failure in one is only printed and the
            // rest still run, and finishBroadcast in finally closes what beginBroadcast opened
            // even on error.
            int n = mCallbacks.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        mCallbacks.getBroadcastItem(i).schedulingFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                mCallbacks.finishBroadcast();
            }
        }

        @Override
        public int getActivityIndexForWp() {
            synchronized (this) {
                // Type bases lie 0x1000 apart; the result is a slot index, not a full code.
                return getUnusedActivityCode(0x00000000);
            }
        }

        @Override
        public int getActivityIndexForSs() {
            synchronized (this) {
                return getUnusedActivityCode(0x00001000);
            }
        }

        @Override
        public int getActivityIndexForPg() {
            synchronized (this) {
                return getUnusedActivityCode(0x00002000);
            }
        }

        @Override
        public int getActivityIndexForPdf() {
            synchronized (this) {
                return getUnusedActivityCode(0x00003000);
            }
        }

        @Override
        public int getActivityIndexForTxt() {
            synchronized (this) {
                return getUnusedActivityCode(0x00004000);
            }
        }

        @Override
        public boolean registerCallback(final IAppFrameManagerCallback callback, int activityCode) {
            // activityCode is not used, and true is returned whatever register reports.
            mCallbacks.register(callback);
            return true;
        }

        @Override
        public boolean unregisterCallback(IAppFrameManagerCallback callback) {
            mCallbacks.unregister(callback);
            // When homeResume is set, the home task is brought back: it is moved to the front if
            // it still exists, otherwise the main screen for the device type is started fresh.
            if(homeResume){
                Loger.i("homeTaskId"+":"+homeTaskId);
                ActivityManager am = (ActivityManager)getSystemService (Context.ACTIVITY_SERVICE);
                if(am!=null) {
                    boolean homeTaskIsAlive = false;
                    if(homeTaskId>=0) {
                        // getAppTasks lists this app's own tasks, so homeTaskId is found only if
                        // it is one of them.
                        List<ActivityManager.AppTask> tasks = am.getAppTasks();
                        for (ActivityManager.AppTask task : tasks) {
                            int taskId = task.getTaskInfo().id;
                            if (taskId == homeTaskId) {
                                homeTaskIsAlive = true;
                                break;
                            }
                        }
                    }
                    Loger.i("homeTaskIsAlive"+":"+homeTaskIsAlive);
                    if (homeTaskIsAlive) {
                        am.moveTaskToFront(homeTaskId,ActivityManager.MOVE_TASK_WITH_HOME);
                    } else {
                        String className;
                        int deviceType = DeviceInfo.getCurrentDeviceType();
                        // Device type 1 opens the desk screen, 3 the mini pad screen, and any
                        // other value the phone screen.
                        if (deviceType == 1) {
                            className = "com.syrotro.office.desk.ui.DeskMainActivity";
                        } else if (deviceType == 3) {
                            className = "com.syrotro.office.minipad.ui.MiniPadMainActivity";
                        } else {
                            className = "com.syrotro.office.phone.ui.PhoneMainActivity";
                        }
                        Intent intent = packageIntent(new Intent(), className);
                        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a
                        // Service context, which has no task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
            return true;
        }
    }

    /**
     * Holds one registered client and is its death recipient: when the client's binder dies,
     * binderDied moves its entry to the dead list under the shared lock.
     */
    private class AppFrameClient implements IBinder.DeathRecipient {
        AppFrameClient(IBinder binder, int code, int taskId, String path) {
            this.binder = binder;
            this.code = code;
            this.path = path;
            this.taskId = taskId;
            try {
                // If linking throws, the exception is only printed and the entry is still built,
                // without a death link.
                binder.linkToDeath(this, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        private final IBinder binder;
        private final int code;
        private int taskId;
        private String path;

        @Override
        public void binderDied() {
            synchronized (mManagerBinder) {
                processDeadAppFrame(code);
            }
        }

        public IBinder getBinder() {
            return binder;
        }

        public int getCode() {
            return code;
        }

        public String getPath() {
            return path;
        }

        public int getTaskId() {
            return taskId;
        }
    }
}
