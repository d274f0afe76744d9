/*
 * Registers a fresh number with StandIn under an old password, so the reset runs on an existing
 * account. Then come Forgot password, the SMS code, and the new password twice, ending on
 * PhoneLoginActivity. The latest toast confirms the change, and a login with the new password on
 * that same screen ends the flow.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.phone.ui.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * On the phone: Forgot password on the password login, the SMS code, then the new password twice;
 * the login screen opens and the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResetPasswordTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        user.openLogin();
        String phone = StandIn.newPhone();
        StandIn.register(phone, "old123");
        user.tap(user.top().getString(R.string.yozo_ui_pwd_login));
        user.tap(user.top().getString(R.string.yozo_ui_forget_psw));
        user.type(R.id.et_account, phone);
        user.tapId(R.id.btn_verifycode);
        String getCode = user.top().getString(R.string.yozo_ui_get_code);
        // Waiting for the button to leave its get-code label shows the code request went out
        // before StandIn.code is asked.
        user.await("the countdown", () -> !getCode.contentEquals(user.driver.<android.widget.Button>view(R.id.btn_verifycode).getText()));
        user.type(R.id.et_pwd, StandIn.code("SMS to " + phone + " (type 4)"));
        user.tapId(R.id.btn_true);

        user.see(user.top().getString(R.string.yozo_ui_pwd_reset));
        user.type(R.id.et_pwd1, "new456");
        user.type(R.id.et_pwd2, "new456");
        user.tapId(R.id.btn_true);
        // The reset ends on the login screen itself, so the account and password fields typed next
        // are that screen's.
        user.await("the login screen", () -> user.top() instanceof PhoneLoginActivity);
        assertEquals(user.top().getString(R.string.yozo_ui_pwd_modify_succeed), ShadowToast.getTextOfLatestToast());

        user.type(R.id.et_account, phone);
        user.type(R.id.et_pwd, "new456");
        // One second passes on the device clock between the typing and the login tap.
        user.driver.waitFor(Duration.ofSeconds(1));
        user.tapId(R.id.btn_login);
        user.seeLoggedIn(phone);
    }
}
