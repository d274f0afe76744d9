/*
 * Carries an activity result made of a request code, a result code and an Intent. One constructor
 * can pack a request bundle, with a nested context bundle inside it, into that Intent's extras,
 * and the getters unpack them again.
 */
package com.syrotro.office_template.sq;

import android.content.Intent;
import android.os.Bundle;

public class ActivityResult {
    /**
     * 请求码，用于标识从哪个界面发起的请求;
     */
    private int requestCode;

    /**
     * 结果码，用于标识请求的结果
     */
    private int resultCode;

    /**
     * 结果输出的数据
     */
    private Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(int requestCode, int resultCode, Intent data, Bundle requestData, Bundle requestContextData) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // An Intent and a request bundle are created only when at least one of the two bundles is
        // given; with both null, the data Intent is stored as passed, possibly null.
        if (requestData != null || requestContextData != null) {
            if (requestData == null) {
                requestData = new Bundle();
            }
            if (data == null) {
                data = new Intent();
            }
            //在一个Bundle中配置一个子Bundle来存储中间的信息
            requestData.putBundle("__key_request_context_data", requestContextData);
            // The context bundle is stored inside the request bundle, so getRequestContextData has
            // to unwrap __key_request_data before it can read __key_request_context_data.
            data.putExtra("__key_request_data", requestData);
        }
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns null when there is no Intent, no request bundle in it, or no context bundle in that
     * request bundle.
     */
    public Bundle getRequestContextData() {
        Bundle requestData = getRequestData();
        if (requestData != null) {
            return requestData.getBundle("__key_request_context_data");
        }
        return null;
    }

    public Bundle getRequestData() {
        if (data != null) {
            return data.getBundleExtra("__key_request_data");
        }
        return null;
    }

    public int getResultCode() {
        return resultCode;
    }


    public void setData(Intent data) {
        this.data = data;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }


    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
