package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

/**
 * Stand-in for the DingTalk share SDK. Its sign-in is a service this build cannot use, so the
 * stand-in reports DingTalk as not available: the app counts as not installed, supports no
 * API level, takes no request and sends no answer.
 */
final class UnavailableDDShareApi implements IDDShareApi {

    @Override
    public boolean isDDAppInstalled() {
        return false;
    }

    @Override
    public int getDDSupportAPI() {
        return 0;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
        return false;
    }
}
