/*
 * Bound service that exposes the AIDL request handler. Every callProxy call runs Aidl.doPost and
 * returns the response as JSON.
 */
package com.syrotro.io.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class IoAidlService extends Service {

	private final IOAidlInterface.Stub stub = new IOAidlInterface.Stub() {
		@Override
		public String callProxy(final String request) {
			return Aidl.doPost(request).toString();
		}
	};

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {

		// Every client binding receives this same stub instance.
		return stub;
	}


}
