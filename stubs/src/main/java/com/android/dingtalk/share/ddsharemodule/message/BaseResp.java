package com.android.dingtalk.share.ddsharemodule.message;

/**
 * Stand-in for the DingTalk share SDK. Its sign-in is a service this build cannot use, so the
 * stand-in reports DingTalk as not available: an answer of the DingTalk app.
 */
public abstract class BaseResp {

    /** 0 success, -2 cancelled by the user, other values errors. */
    public int mErrCode;
    public String mErrStr;

    /** Kind of the answer. */
    public abstract int getType();
}
