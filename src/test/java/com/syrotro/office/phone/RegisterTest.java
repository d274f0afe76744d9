/*
 * Signs up by phone from the password login screen, with StandIn supplying a fresh number, the
 * image code and the SMS code. It then logs in with that number and password. The first register
 * tap is made with the privacy box unchecked, so the prompt shows. Back dismisses it, the box is
 * checked, and register leads on to the code page. Success is read from the latest toast, and
 * LoginUtil must still report logged out until the explicit login.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertFalse;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * On the phone: from the Me tab's password login, sign up by phone (password and consent, then the
 * image code and the SMS code); the new account then logs in from the same screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void signUpThenLogIn() throws Exception {
        user.openLogin();
        user.tap(user.top().getString(R.string.yozo_ui_pwd_login));
        user.tap(user.top().getString(R.string.yozo_ui_has_no_account_and_register));
        String phone = StandIn.newPhone();
        user.type(R.id.et_account, phone);
        user.type(R.id.et_password, "abc123");
        user.tapId(R.id.btn_register);
        user.see(user.top().getString(R.string.yozo_ui_register_read_privacy_prompt));
        user.back();
        user.tapId(R.id.checkbox_privacy);
        user.tapId(R.id.btn_register);
        user.see(user.top().getString(R.string.yozo_ui_login2));

        user.type(R.id.et_figure_code, StandIn.captchaCode());
        user.tapId(R.id.btn_verifycode);
        String getCode = user.top().getString(R.string.yozo_ui_get_code);
        // The SMS code is asked of StandIn only once the button has left its get-code label, which
        // shows the countdown started and the request went out.
        user.await("the countdown", () -> !getCode.contentEquals(user.driver.<android.widget.Button>view(R.id.btn_verifycode).getText()));
        // The label given to StandIn.code carries this run's fresh number, so the code read
        // belongs to this sign-up.
        user.type(R.id.et_pwd, StandIn.code("SMS to " + phone + " (type 3)"));
        user.tapId(R.id.btn_register);
        String success = user.top().getString(R.string.yozo_ui_register_success);
        user.await("the sign-up", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        // Signing up alone does not log the account in.
        assertFalse(LoginUtil.isLoginState());

        user.tap(user.top().getString(R.string.yozo_ui_login_to_use_more_function));
        user.tap(user.top().getString(R.string.yozo_ui_pwd_login));

        user.type(R.id.et_account, phone);
        user.type(R.id.et_pwd, "abc123");
        user.driver.waitFor(Duration.ofSeconds(1));
        user.tapId(R.id.btn_login);
        user.seeLoggedIn(phone);
    }
}
