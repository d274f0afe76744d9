package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

/**
 * Stand-in for the DingTalk share SDK. Its sign-in is a service this build cannot use, so the
 * stand-in reports DingTalk as not available: the API towards the DingTalk app.
 */
public interface IDDShareApi {

    boolean isDDAppInstalled();

    /** The API level the installed DingTalk app supports. */
    int getDDSupportAPI();

    /** Sends a request to the DingTalk app; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Passes a callback intent from the DingTalk app to handler; false when it holds no answer. */
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
