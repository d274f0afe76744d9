package com.android.dingtalk.share.ddsharemodule.message;

/**
 * Stand-in for the DingTalk share SDK. Its sign-in is a service this build cannot use, so the
 * stand-in reports DingTalk as not available: a request to the DingTalk app.
 */
public abstract class BaseReq {
}
