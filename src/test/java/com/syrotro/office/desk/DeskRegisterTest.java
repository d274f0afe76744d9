/*
 * Signs up a new phone account from the desk's login page. The steps are the account and password,
 * the consent box, then the image code and the SMS code. The test then checks that the account is
 * logged in on the mine page.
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
 * On the desk: sign up from the login page (phone, password and consent, then the image code and
 * the SMS code); the login page then logs the new account in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskRegisterTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void signUpThenLoggedIn() throws Exception {
        user.startDesk();
        user.tap(user.text(R.string.yozo_ui_mine_center));
        user.tap(user.text(R.string.yozo_ui_login_to_use_more_function));
        user.tap(user.text(R.string.yozo_ui_has_no_account_and_register));
        String phone = StandIn.newPhone();
        user.type(R.id.et_account, phone);
        user.type(R.id.et_password, "abc123");
        user.tapId(R.id.checkbox_privacy);
        user.tap(user.text(R.string.yozo_ui_login1));
        // The page switch is asynchronous, so the test waits until the SMS field exists before
        // using it.
        StandIn.await(() -> user.driver.view(R.id.et_sms) != null);
        user.await(user.text(R.string.yozo_ui_str_register), true);
        // The image code is only typed once the captcha_id cookie is set, since captchaCode is
        // read after that point.
        StandIn.await(() -> StandIn.cookie("captcha_id") != null);
        user.type(R.id.et_figure_code, StandIn.captchaCode());
        user.tapId(R.id.btn_verify_code);
        // The awaited message is the one for this phone with type 3, which keeps it apart from the
        // reset flow's type 4.
        user.type(R.id.et_sms, StandIn.awaitCode("SMS to " + phone + " (type 3)"));
        user.tap(user.text(R.string.yozo_ui_str_register));
        StandIn.await(() -> user.driver.top() instanceof MineInfoActivity);
        assertTrue(LoginUtil.isLoginState());
        // The page masks the number: with eleven digits, the first three and the last four remain
        // around four stars.
        user.await(phone.substring(0, 3) + "****" + phone.substring(7), true);
    }
}
