/*
 * Connects one document window to the frame manager service. connect binds by the action
 * com.aidl.IAppFrameManager within this app's package. Once bound, the connection registers a
 * finish callback, records the window's code, task id, path and a death-token binder with
 * putActivity, and reports the device type. disconnect unregisters the callback, removes the entry
 * and unbinds, and a schedulingFinish call from the service is passed on to the listener.
 */
package com.syrotro.multiprocess;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.syrotro.aidl.IAppFrameManager;
import com.syrotro.aidl.IAppFrameManagerCallback;
import com.syrotro.architecture.DeviceInfo;

public class MDIAppFrameHelper extends ContextWrapper {
	private boolean mIsBind = false;
	private IAppFrameManager mFrameService = null;
	private boolean mIsRegisterCallback = false;
	private int mActivityCode;
	private MDIAppFrameListener mListener;
	/**
	 * Local Binder handed to putActivity as a death token; if this process dies, the service sees
	 * it die and moves this code to its dead list.
	 */
	private IBinder mBinderDeathRecipients = new Binder();
	private Context mContext=this;
	private String mFilePath;
	private int mTaskId;

	public MDIAppFrameHelper(Context base, int activityCode, int taskId, String filePath, boolean isListener, MDIAppFrameListener listener) {
		super(base);
		mActivityCode = activityCode;
		mFilePath = filePath;
		mListener = listener;
		mTaskId = taskId;
	}

	public interface MDIAppFrameListener {
		boolean onScheduleFinish();
	}

	public boolean connect() {
		if (!mIsBind) {
			Intent intent = new Intent();
			intent.setAction("com.aidl.IAppFrameManager");
			intent.setPackage(mContext.getPackageName());
			// The bind result is stored, so a failed bind leaves mIsBind false and a later connect
			// tries again.
			mIsBind = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		}
		return mIsBind;
	}

	public void disconnect() {
		if (mIsBind) {
			// Cleared first, so a second disconnect does nothing.
			mIsBind=false;
			if (mFrameService != null) {
				if (mIsRegisterCallback) {
					try {
						// unregisterCallback returns true, so the flag ends up false.
						mIsRegisterCallback = !mFrameService.unregisterCallback(mFrameManagerCallback);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				try {
					// The service unlinks the death watch here, so the slot is free at once rather
					// than going to the dead list.
					mFrameService.removeActivity(mActivityCode);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			mContext.unbindService(mConnection);
		}
	}

	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mFrameService = IAppFrameManager.Stub.asInterface(service);
			if (mFrameService != null) {
				//重复绑定造成重复注册
				if(!mIsRegisterCallback) {
					// The flag keeps a repeated onServiceConnected from registering the callback
					// twice.
					try {
						mIsRegisterCallback = mFrameService.registerCallback(mFrameManagerCallback, mActivityCode);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				try {
					// Runs on every connection, and the service adds an entry each time without
					// checking the code.
					mFrameService.putActivity(mBinderDeathRecipients, mActivityCode, mTaskId, mFilePath);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				try {
					mFrameService.registerDeviceType(DeviceInfo.getCurrentDeviceType());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the flag lets the callback be registered again when the service reconnects.
			mFrameService = null;
			mIsRegisterCallback = false;
		}
	};

	private IAppFrameManagerCallback mFrameManagerCallback = new IAppFrameManagerCallback.Stub() {
		@Override
		public boolean schedulingFinish() {
			// Returns false when no listener was given.
			return mListener != null && mListener.onScheduleFinish();
		}
	};
}
