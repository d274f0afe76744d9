/*
 * Main home activity base. onCreate registers a file-open broadcast receiver, binds the
 * IAppFrameManager service and gets MainViewModel, which refreshes cloud capacity after uploads,
 * recycle-bin deletes and login changes. onDestroy releases the receiver and the service binding.
 * Back presses go to fragments first and reach the exit logic only when none consumes them. A
 * hidden click counter on a logo opens developer info.
 */
package com.syrotro.office.home.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.aidl.IAppFrameManager;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.file.CookiesManagerUtility;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.ObserverLogin;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.MainViewModel;

import java.util.Collections;
import java.util.List;

public class BaseMainActivity extends BaseActivity {

    protected static final int CLOUD_POSITION = 3;

    /**
     * Assigned in onCreate; onBackPressed reads it, so a subclass must not replace it with null.
     */
    protected MainViewModel viewModel;

    private FileModelOpenBroadCastHelper openBroadCastHelper;
    private MainAppFrameManagerHelper frameManagerHelper;

    /**
     * The count lives in the view's tag, not in the listener, so it belongs to the view. Starting
     * from no tag, the first click stores 1 and the tenth stores 10, where 10 % 10 == 0 opens
     * developer info; the twentieth opens it again.
     */
    protected View.OnClickListener getDebugLogo() {
        return new View.OnClickListener() {
            private int k = 10;

            @Override
            public void onClick(final View v) {
                Object o = v.getTag();
                if (o == null) {
                    o = 0;
                    v.setTag(o);
                }
                int i = (Integer) o;
                i++;
                if (i % k == 0) {
                    IOModule.showDevInfo(getSupportFragmentManager());
                }
                v.setTag(i);
            }
        };
    }

    private boolean dispatchBackPressed(Fragment fragment) {
        Loger.i("fragment:" + fragment.getClass().getSimpleName());
        // Short-circuits, so fragments that do not implement BackPressable never consume the
        // press.
        return fragment instanceof BackPressable && ((BackPressable) fragment).onBackPressed();
    }

    @Override
    public void onBackPressed() {
        /* 在Activity中打开Fragment之后，按返回键，实际上先响应Fragment的返回监听，
        之后响应Activity的返回监听，但是重写监听的情况下，需要手动调一次*/
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Reversed so the fragments later in the manager's list are asked first.
        Collections.reverse(fragments);
        for (Fragment fragment : fragments) {
            // The first fragment that consumes the press ends the dispatch, and the activity
            // neither finishes nor shows the toast.
            if (dispatchBackPressed(fragment)) {
                return;
            }
        }
        // When MainViewModel does not yet allow exit, only the exit notice toast is shown and the
        // activity stays open.
        if (viewModel.requireExitApp()) {
            finish();
            // When DeviceInfo reports type 2, the process is also terminated right after finish.
            if (2 == DeviceInfo.getCurrentDeviceType()) {
                System.exit(0);
            }
        } else {

            ToastUtil.showShort(com.syrotro.office.home.R.string.yozo_ui_home_exit_notice);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are inner classes tied to this activity, so they are created here, before
        // registering and binding, and released in onDestroy.
        openBroadCastHelper = new FileModelOpenBroadCastHelper();
        frameManagerHelper = new MainAppFrameManagerHelper();
        openBroadCastHelper.registerReceiver();
        frameManagerHelper.connectFrameManager();
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        BaseMainActivity activity = this;
        //当文件上传成功或者删除文件后更新云盘容量信息
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            // Only upload and recycle-bin delete tasks change cloud usage; other task types, such
            // as file_open from the broadcast helper, are ignored here.
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.work_upload || asynTaskInfo.getType() == AsynTaskInfo.Type.work_del_bin) {
                activity.viewModel.updateCouldUseInfo();
            }
        });
        //登录数据变化后更新云盘容量信息
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> activity.viewModel.updateCouldUseInfo());
        // User info is fetched only when already logged in; later login changes reach the capacity
        // refresh through loginData.
        if (LoginUtil.isLoginState(getBaseContext())) {
            viewModel.requireUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Both releases share one try, so an exception from unregistering the receiver skips
        // disconnectFrameManager, and super.onDestroy still runs.
        try {
            openBroadCastHelper.unregisterReceiver();
            frameManagerHelper.disconnectFrameManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the login check, cookies are written out on every resume while the user is logged
        // in.
        ObserverLogin.getInstance().checkRequireLogin();
        //保存用户登录信息
        if (LoginUtil.isLoginState(getBaseContext())) {
            CookiesManagerUtility.saveCookieFile(SharedPreferencesUtil.getInstance(this).getCookieListSP("cookie"), this);
        }

    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Always passes 0 for both animations, so any transition a caller asks for is replaced by
        // none.
        super.overridePendingTransition(0, 0);
    }


    private class MainAppFrameManagerHelper {

        /**
         * True only while bindService has reported success, which keeps connectFrameManager from
         * binding twice and disconnectFrameManager from unbinding an unbound connection.
         */
        private boolean mIsBind = false;
        private IAppFrameManager mFrameService = null;
        private ServiceConnection mFrameManagerConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Registers this activity's task id and the current device type as soon as the
                // service connects; a RemoteException there only prints its trace and leaves the
                // binding in place.
                mFrameService = IAppFrameManager.Stub.asInterface(iBinder);
                if (mFrameService != null) {
                    try {
                        mFrameService.registerHomeTaskId(getTaskId());
                        mFrameService.registerDeviceType(DeviceInfo.getCurrentDeviceType());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Cleared so disconnectFrameManager skips the unregister call when the service has
                // already gone away.
                mFrameService = null;
            }
        };

        private void connectFrameManager() {
            if (!mIsBind) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("com.aidl.IAppFrameManager");
                serviceIntent.setPackage(getPackageName());
                // The intent is restricted to this app's own package, and mIsBind records whether
                // binding started.
                mIsBind = bindService(serviceIntent, mFrameManagerConnection, Context.BIND_AUTO_CREATE);
            }
        }

        private void disconnectFrameManager() {
            if (mIsBind) {
                try {
                    // Unregisters while still bound, when connected. The service is unbound even
                    // if the call fails.
                    if (mFrameService != null) {
                        mFrameService.unregisterHomeTaskId();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    unbindService(mFrameManagerConnection);
                    // Reset so a later connectFrameManager can bind again.
                    mIsBind = false;
                }
            }
        }
    }

    private class FileModelOpenBroadCastHelper {
        private BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Any "com.syrotro.file.open" broadcast becomes a file_open task on the shared live
                // data. The intent's contents are never read.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.file_open));

            }
        };

        private void registerReceiver() {
            // Listens only for the com.syrotro.file.open action, and stays registered until
            // onDestroy.
            BaseMainActivity.this.registerReceiver(receiver, new IntentFilter("com.syrotro.file.open"));
        }

        private void unregisterReceiver() {
            BaseMainActivity.this.unregisterReceiver(receiver);
        }
    }
}
