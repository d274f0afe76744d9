/*
 * Resets a forgotten password from the desk's login page. The steps are the SMS code, then the new
 * password typed twice. The test ends logged in on the mine page.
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
 * On the desk: forgot password on the login page, the SMS code, the new password twice; the login
 * page then logs in with the new password.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskResetPasswordTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        user.startDesk();
        user.tap(user.text(R.string.yozo_ui_mine_center));
        user.tap(user.text(R.string.yozo_ui_login_to_use_more_function));
        String phone = StandIn.newPhone();
        // The account must exist, with an old password, before the forgotten-password flow can
        // send it a code.
        StandIn.register(phone, "old123");
        user.tap(user.text(R.string.yozo_ui_forget_psw));
        user.type(R.id.et_account, phone);
        user.tapId(R.id.btn_verify_code);
        user.type(R.id.et_sms, StandIn.awaitCode("SMS to " + phone + " (type 4)"));
        user.tap(user.text(R.string.yozo_ui_login1));
        // The new-password step is reached only once its confirm label shows, so the test waits
        // for it before typing.
        user.await(user.text(R.string.yozo_ui_sure), true);
        user.type(R.id.et_pwd1, "new456");
        user.type(R.id.et_pwd2, "new456");
        user.tap(user.text(R.string.yozo_ui_sure));
        StandIn.await(() -> user.driver.top() instanceof MineInfoActivity);
        assertTrue(LoginUtil.isLoginState());
        // Seeing the masked number (first three digits, stars, the rest) confirms the reset
        // account is the one logged in.
        user.await(phone.substring(0, 3) + "****" + phone.substring(7), true);
    }
}
