/*
 * Turns platform connectivity changes into net_connect and net_disconnect events posted to the
 * app-wide asynTaskLiveData. On Android 7.0 and later it registers a default-network callback. On
 * older versions it registers a broadcast receiver for CONNECTIVITY_ACTION. Both paths feed
 * notifyConnected and notifyDisconnected, which share the connected flag so that only state
 * changes are posted. registerNetStateReceiver and unregisterNetStateReceiver are meant to be
 * called as a pair on the same instance.
 */
package com.syrotro.io;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;

public class NetWorkGlobalObserver {
    private NetChangeReceiver receiver;
    private Application application;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Starts false. A first "connected" report therefore posts an event, while a first
     * "disconnected" report posts nothing.
     */
    private boolean connected = false;

    public NetWorkGlobalObserver(@NonNull Application application) {
        this.application = application;
    }

    private void notifyConnected() {
        // Callbacks can report the same state repeatedly. This guard and the flag update below
        // make each transition post once.
        if (connected) return;
        Loger.i("onCapabilitiesChanged notifyConnected");
        // postValue accepts calls from any thread. LiveData keeps only the latest pending value,
        // so a connect quickly followed by a disconnect may reach observers as the disconnect
        // alone.
        AppLiveDataManager.getInstance().asynTaskLiveData.postValue( new AsynTaskInfo(AsynTaskInfo.Type.net_connect));
        connected = true;
    }

    private void notifyDisconnected() {
        if (!connected) return;
        Loger.i("onCapabilitiesChanged notifyDisconnected");
        AppLiveDataManager.getInstance().asynTaskLiveData.postValue( new AsynTaskInfo(AsynTaskInfo.Type.net_disconnect));
        connected = false;
    }

    public void registerNetStateReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //7.0 以上
            ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

                    // Only the INTERNET capability is checked. Any network advertising it counts
                    // as connected, whether or not it has been validated.
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        notifyConnected();
                    } else {
                        notifyDisconnected();
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // Losing the default network counts as disconnected even if no capability
                    // change was reported first.
                    notifyDisconnected();
                }

            };
            // The default-network callback follows whichever network the system currently uses, so
            // a switch between networks arrives as capability changes for the new one.
            cm.registerDefaultNetworkCallback(networkCallback);
        } else {
            receiver = new NetChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            application.registerReceiver(receiver, filter);
        }

    }

    public void unregisterNetStateReceiver() {
        // Each registration is undone only if it was made. Calling this before
        // registerNetStateReceiver does nothing.
        if (null != receiver) {
            application.unregisterReceiver(receiver);
        }
        if (null != networkCallback) {
            ConnectivityManager cm =
                    (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.unregisterNetworkCallback(networkCallback);
        }
    }


    private class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) { // 网络发生变化
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when there is no active network, which the
                // check below treats as disconnected.
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();

                if (null != info && info.isAvailable()) {
                    notifyConnected();
                } else {
                    notifyDisconnected();
                }

            }
        }

    }
}
