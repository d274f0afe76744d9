/*
 * Starts the desk with an account already logged in, opens the personal page by its masked phone,
 * logs out through the confirmation and checks both the page shown and the login state.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertFalse;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.TabletUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** On the desk: Log out on the personal page, confirmed, leaves the page offering the login. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskLogoutTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void logOut() throws Exception {
        user.startDesk();
        String phone = StandIn.loggedIn("secret1");
        // First three digits, four stars, then the digits from index 7: 13812345678 becomes
        // 138****5678.
        String name = phone.substring(0, 3) + "****" + phone.substring(7);
        // The name appears once the login state has reached the home.
        user.await(name, true);
        user.tap(name);
        user.tap(user.text(R.string.yozo_ui_loginout));
        user.await(user.text(R.string.yozo_ui_are_u_sure_to_logout), true);
        user.tap(user.text(R.string.yozo_ui_ok));
        user.await(user.text(R.string.yozo_ui_login_to_use_more_function), true);
        assertFalse(LoginUtil.isLoginState());
    }
}
