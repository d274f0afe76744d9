/*
 * Result envelope for the AIDL call, turned into JSON by toString through Gson. Code 1 is the
 * default, and setError switches it to -1 along with the message. Data and message start as empty
 * strings, so a fresh response serializes both fields.
 */
package com.syrotro.io.aidl;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

class AidlResponse implements Serializable {

	private int code = 1;
	private String data = "";
	private String message = "";

	public int getCode() {
		return code;
	}

	public String getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	void setCode(int code) {
		this.code = code;
	}

	void setData(String data) {
		this.data = data;
	}

	void setError(String message) {
		this.message = message;
		this.code = -1;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	@NonNull
	public String toString() {
		return new Gson().toJson(this);
	}

}
