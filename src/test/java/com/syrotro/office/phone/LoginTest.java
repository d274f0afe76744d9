package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** On the phone: Me, the login prompt, log in with password; a wrong password is refused, then the right one logs in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void logInWithPassword() throws Exception {
        user.openLogin();
        String phone = "147" + StandIn.newPhone().substring(3); // a 147 number is a valid one
        StandIn.register(phone, "right1");
        user.tap(user.top().getString(R.string.yozo_ui_pwd_login));
        user.type(R.id.et_account, phone);
        user.type(R.id.et_pwd, "wrong1");
        user.tapId(R.id.btn_login);
        user.await("the refusal", () -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user.driver.<android.widget.EditText>view(R.id.et_pwd).getText().toString());
        user.type(R.id.et_pwd, "right1");
        user.driver.waitFor(java.time.Duration.ofSeconds(1)); // the button takes a tap 0.5 s (device clock) after the last
        user.tapId(R.id.btn_login);
        user.seeLoggedIn(phone);
    }

}
