package com.syrotro.office.phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.phone.ui.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone: log out from the profile page (the Me tab then offers the login again), and a login
 * the server has ended is dropped when the recent list next asks the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void logOutAndEndedLogin() throws Exception {
        StandIn.ensureRunning();
        user.start();
        String phone = StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        // For 14712345678 the mask shows 147****5678: the first three digits, four stars, then
        // everything from index 7.
        user.see(phone.substring(0, 3) + "****" + phone.substring(7));
        user.tap(user.top().getString(R.string.account_labels_edit_profile));
        user.tap(user.top().getString(R.string.yozo_ui_loginout));
        user.see(user.top().getString(R.string.yozo_ui_are_u_sure_to_logout));
        user.tapId(R.id.btn_sure);
        user.see(user.top().getString(R.string.yozo_ui_login_to_use_more_function));
        assertFalse(LoginUtil.isLoginState());

        StandIn.loggedIn("abc123");
        // The session is ended by the current "access_token" cookie value, so the app still
        // believes it is logged in until it next asks the server.
        StandIn.endSession(StandIn.cookie("access_token"));
        user.tab(user.top().getString(R.string.yozo_ui_recent));
        user.pullToRefresh();
        user.see(user.top().getString(R.string.login_exception_pls_login_again));
        user.tapId(R.id.btn_sure);
        user.await("the login screen", () -> user.top() instanceof PhoneLoginActivity);
        // This is awaited rather than asserted, since the login state may clear after the login
        // screen is on top.
        user.await("the logout", () -> !LoginUtil.isLoginState());
    }
}
