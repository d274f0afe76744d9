/*
 * Opens the login screen, then starts the app's WeChat and DingTalk callback activities in turn
 * and hands each an answer with a code. Each must end in that service's refusal toast, with the
 * login screen on top and the user not logged in. A last WeChat answer with a send failure must
 * leave the login screen on top. The answer helper starts the callback from the current top
 * activity, checks that it came up and passes it the response.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.ddshare.DDShareActivity;
import com.syrotro.office.phone.ui.login.LoginActivity;
import com.syrotro.office.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the phone, the WeChat and DingTalk SDKs (sign-in services, not here) start the app's callback
 * activities with their answer; the login screen sends the code to the server, whose stand-in
 * refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AuthCallbackTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void weChatAndDingTalkAnswersReachTheServer() {
        user.openLogin();
        SendAuth.Resp weChat = new SendAuth.Resp();
        // An ERR_OK result with a code is the successful form of an authorization answer.
        weChat.errCode = BaseResp.ErrCode.ERR_OK;
        weChat.code = "wx-code";
        answer(WXEntryActivity.class, a -> ((WXEntryActivity) a).onResp(weChat));
        user.await("WeChat's refusal", () -> "WeChat sign-in is not available".equals(ShadowToast.getTextOfLatestToast()));
        com.android.dingtalk.share.ddsharemodule.message.SendAuth.Resp dingTalk =
                new com.android.dingtalk.share.ddsharemodule.message.SendAuth.Resp();
        // DingTalk's answer reports success as 0 in mErrCode.
        dingTalk.mErrCode = 0;
        dingTalk.code = "dd-code";
        answer(DDShareActivity.class, a -> ((DDShareActivity) a).onResp(dingTalk));
        user.await("DingTalk's refusal", () -> "DingTalk sign-in is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.top() instanceof LoginActivity);
        // Neither refused code logged the user in.
        assertFalse(LoginUtil.isLoginState());
        SendAuth.Resp failed = new SendAuth.Resp();
        // A send failure carries no code.
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        answer(WXEntryActivity.class, a -> ((WXEntryActivity) a).onResp(failed));
        assertTrue(user.top() instanceof LoginActivity);
    }

    /** The sign-in SDK starts the app's callback activity and hands it its answer, which closes it. */
    private void answer(Class<? extends Activity> callback, java.util.function.Consumer<Activity> onResp) {
        // The callback is started from the top activity, so it opens over the login screen that is
        // showing.
        user.top().startActivity(new Intent(user.top(), callback));
        // follow runs pending work so that the new activity is on top before the check.
        user.driver.follow();
        assertTrue(callback.isInstance(user.top()));
        onResp.accept(user.top());
        // follow runs again so the callback can finish and the login screen comes back.
        user.driver.follow();
    }
}
