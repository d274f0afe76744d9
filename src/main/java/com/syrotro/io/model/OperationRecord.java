/*
 * Builds the JSON body of an operation report. Device and user details go into Content, which is
 * serialized. Its encrypted form becomes params and its MD5 digest becomes md5, and then the outer
 * record is serialized. The Encryptor passed in supplies both the encryption and the digest.
 */
package com.syrotro.io.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.syrotro.architecture.tools.SystemInfoUtil;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.remote.bean.BaseModel;
import com.syrotro.io.tools.SharedPreferencesUtil;

public class OperationRecord extends BaseModel {

	private String params;
	private String md5;

	public static String createJson(Encryptor ecryption) {
		OperationRecord operationRecord = new OperationRecord();
		Content content = new Content();
		content.mac = SystemInfoUtil.getMacAddress();
		String name = SharedPreferencesUtil.getInstance(IOModule.getContext()).getSP("userId");
		// With no stored userId, userName stays null, and Gson leaves null fields out of the JSON
		// by default.
		if (!TextUtils.isEmpty(name)){
			content.userName = name;
		}
		content.operType = 0;
		content.userEnvironment= 1;
		content.version= SystemInfoUtil.getPackageCode(IOModule.getContext());
		// "hh" with "a" gives 12-hour time followed by an AM/PM marker.
		content.operTime=TimeUtil.getCurrentDate("yyyy-MM-dd hh:mm a");
		String conJson = new Gson().toJson(content);

		operationRecord.params = ecryption.encrypt(conJson);
		// The digest is taken over the plain JSON, not over the encrypted text.
		operationRecord.md5 = ecryption.md5(conJson);
		return new Gson().toJson(operationRecord);
	}

	static class Content extends BaseModel {

		/**
		 * Written to JSON under the key "Mac" instead of the field name.
		 */
		@SerializedName("Mac")
		private String mac;
		private String userName;
		private String operTime;
		private String version;
		private int operType;
		private int userEnvironment;
	}
}
