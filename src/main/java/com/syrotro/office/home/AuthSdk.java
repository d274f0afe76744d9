package com.syrotro.office.home;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Third-party sign-in (WeChat, DingTalk). Stand-in: this build carries no app keys for these
 * services, so asking for a WeChat or DingTalk sign-in only tells the user that it is not
 * available. The WeChat API object is still handed out, since the login pages and the WeChat
 * callback activity talk to it directly; without a registered app it signs nobody in.
 */
public class AuthSdk {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static Context appContext;
    private static IWXAPI weiXinApi;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static IWXAPI getWeiXinApi() {
        if (weiXinApi == null) {
            weiXinApi = WXAPIFactory.createWXAPI(appContext, WECHAT_APP_ID, false);
        }
        return weiXinApi;
    }

    /** WeChat sign-in: reports that it is not available. */
    public static void authToWeiXin(Context context) {
        Toast.makeText(context, R.string.phone_ui_auth_weixin_not_available, Toast.LENGTH_SHORT).show();
    }

    /** DingTalk sign-in: reports that it is not available. */
    public static void authToDingDing(Context context) {
        Toast.makeText(context, R.string.phone_ui_auth_dingtalk_not_available, Toast.LENGTH_SHORT).show();
    }
}
