/*
 * Registers a new phone account with a password, opens the personal page from the avatar and then
 * the login screen from its prompt. A wrong password must bring the wrong-account toast. The right
 * one must reach the personal page in a logged-in state, and that page then shows the phone number
 * masked.
 */
package com.syrotro.office.minipad;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.TabletUser;
import com.syrotro.office.minipad.ui.mine.MineInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the minipad, from the personal page, a wrong password is refused and the right one logs in;
 * the page then shows the account's name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MinipadLoginTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void logInWithPassword() throws Exception {
        user.startMinipad();
        String phone = StandIn.newPhone();
        StandIn.register(phone, "right1");
        user.tapId(R.id.iv_head);
        user.tap(user.text(R.string.yozo_ui_login_to_use_more_function));
        user.type(R.id.et_account, phone);
        user.type(R.id.et_pwd, "wrong1");
        user.tapId(R.id.btn_login);
        // The login answer arrives later, so the check polls instead of asserting once.
        StandIn.await(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        user.type(R.id.et_pwd, "right1");
        user.tapId(R.id.btn_login);
        // Both conditions must hold together: the personal page is on top and LoginUtil reports a
        // login.
        StandIn.await(() -> user.driver.top() instanceof MineInfoActivity && LoginUtil.isLoginState());
        // The mask keeps the first three characters and those from index 7 on: for 12345678901
        // that is 123****8901.
        user.await(phone.substring(0, 3) + "****" + phone.substring(7), true);
    }
}
