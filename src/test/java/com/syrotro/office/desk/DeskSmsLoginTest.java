/*
 * Drives the desk through the SMS-code login in a Robolectric run on a landscape tablet screen. A
 * number registered with a password is switched to the SMS form and sent a code, the code is
 * typed, and then the login state and the masked number on the personal page are checked.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.mine.MineInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the desk, from the password login to the SMS login, the code the server sends logs the account
 * in and the personal page shows its name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSmsLoginTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void logInWithAnSmsCode() throws Exception {
        user.startDesk();
        user.tap(user.text(R.string.yozo_ui_mine_center));
        user.tap(user.text(R.string.yozo_ui_login_to_use_more_function));
        // The number gets an account first, so the SMS login has one to log into.
        String phone = StandIn.newPhone();
        StandIn.register(phone, "secret1");
        user.tap(user.text(R.string.yozo_ui_login_with_sms_code));
        user.type(R.id.et_account, phone);
        user.tapId(R.id.btn_verify_code);
        // The code is read from the message sent to this number, so btn_verify_code must be tapped
        // before it.
        user.type(R.id.et_sms, StandIn.awaitCode("SMS to " + phone + " (type 2)"));
        user.tapId(R.id.btn_login);
        // Login ends asynchronously, so the checks wait until the personal page is the top
        // activity.
        StandIn.await(() -> user.driver.top() instanceof MineInfoActivity);
        assertTrue(LoginUtil.isLoginState());
        // The page masks the middle digits: for 13812345678 this expects 138****5678.
        user.await(phone.substring(0, 3) + "****" + phone.substring(7), true);
    }
}
