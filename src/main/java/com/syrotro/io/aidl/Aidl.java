/*
 * Handles the JSON requests that reach the AIDL service. doPost parses the request, requires an
 * action name, and passes the optional "data" object to dealAction, which dispatches on the
 * action. Every outcome, including malformed JSON, comes back as an AidlResponse instead of a
 * thrown exception.
 */
package com.syrotro.io.aidl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;

import org.json.JSONObject;

class Aidl {

	private static AidlResponse dealAction(String action, @Nullable JSONObject data) {
		AidlResponse response = new AidlResponse();
		// Only "loginByPassword" is handled. Any other action yields an error response with code
		// -1.
		switch (action) {
			case "loginByPassword":
				// Without a data object the response keeps its defaults: code 1 and empty data.
				if (data != null) {
					String account = data.optString("account");
					String pwd = data.optString("pwd");
					String imgCode = data.optString("imgCode");
					String smsCode = data.optString("smsCode");
					// blockingFirst holds the calling thread until the login observable emits. If
					// it completes without emitting, false is used. The data field is set to
					// "true" or "false".
					boolean respBoolean = RemoteDataSourceImpl.getInstance().loginByPassword
							(account, pwd, imgCode, smsCode).blockingFirst(false);
					response.setData(String.valueOf(respBoolean));
				}
				break;
			default:
				response.setError("action ‘" + action + "' not is supported");
				break;
		}
		return response;
	}

	static AidlResponse doPost(String request) {
		AidlResponse response = new AidlResponse();
		try {
			JSONObject jsonObject = new JSONObject(request);
			String action = jsonObject.optString("action");
			// Only the action is logged, the request may carry a password
			Loger.i("请求 " + action);
			// optString gives "" for a missing action, so both a missing and an empty action end
			// in the catch as an error.
			if (TextUtils.isEmpty(action)) {
				throw new Exception("action is null");
			}
			JSONObject data = jsonObject.optJSONObject("data");
			return dealAction(action, data);
		} catch (Exception e) {
			e.printStackTrace();
			response.setError(e.getMessage());
			return response;
		}

	}
}
