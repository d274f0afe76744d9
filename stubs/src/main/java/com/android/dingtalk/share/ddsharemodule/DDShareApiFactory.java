package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

/**
 * Stand-in for the DingTalk share SDK. Its sign-in is a service this build cannot use, so the
 * stand-in reports DingTalk as not available: creates the API object.
 */
public class DDShareApiFactory {

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new UnavailableDDShareApi();
    }
}
