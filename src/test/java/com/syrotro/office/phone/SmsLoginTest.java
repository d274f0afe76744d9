/*
 * Logs in with an SMS code: a new number is registered with StandIn, an empty number is refused
 * with a toast, the code request starts a countdown on its button, and the code StandIn sent is
 * typed in before logging in.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** On the phone, the login screen refuses an empty number, sends the SMS code and logs in with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmsLoginTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void logInWithAnSmsCode() throws Exception {
        user.openLogin();
        String phone = StandIn.newPhone();
        StandIn.register(phone, "secret1");
        user.tapId(R.id.btn_login);
        // With the number field still empty, the latest toast carries the phone-number prompt.
        assertEquals(user.top().getString(R.string.yozo_ui_tele_number), ShadowToast.getTextOfLatestToast());
        user.type(R.id.et_account, phone);
        user.tap(user.top().getString(R.string.yozo_ui_get_code));
        String getCode = user.top().getString(R.string.yozo_ui_get_code);
        // The button's text leaving "get code" shows the request went out, so StandIn holds the
        // SMS to read.
        user.await("the countdown", () -> !getCode.contentEquals(user.driver.<android.widget.Button>view(R.id.btn_verifycode).getText()));
        user.type(R.id.et_sms, StandIn.code("SMS to " + phone + " (type 2)"));
        user.tapId(R.id.btn_login);
        user.seeLoggedIn(phone);
    }

}
