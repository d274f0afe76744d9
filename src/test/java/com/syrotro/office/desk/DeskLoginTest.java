package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * On the desk, from the personal page: wrong passwords are refused, then the server asks for the
 * image code and then for an SMS code; with both the account logs in and the page shows its name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskLoginTest {

    private final TabletUser user = new TabletUser();

    private void logIn(String password) {
        user.type(R.id.et_pwd, password);
        user.tapId(R.id.btn_login);
        StandIn.await(() -> LoginUtil.isLoginState() || user.driver.<android.widget.EditText>view(R.id.et_pwd).length() == 0);
    }

    /** Taps the view that asks the server for a new code and waits until the server has printed one. */
    private void newCode(int id) throws Exception {
        Path codes = StandIn.dataDir().resolve("codes.log");
        long before = Files.size(codes);
        user.tapId(id);
        StandIn.await(() -> codes.toFile().length() > before);
    }

    @Test
    public void passwordThenImageCodeThenSms() throws Exception {
        user.startDesk();
        String phone = StandIn.newPhone();
        StandIn.register(phone, "right1");
        user.tap(user.text(R.string.yozo_ui_mine_center));
        user.tap(user.text(R.string.yozo_ui_login_to_use_more_function));
        user.type(R.id.et_account, phone);
        for (int i = 0; i < 3; i++) {
            logIn("wrong1");
            assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        }
        logIn("wrong1");
        StandIn.await(() -> user.driver.view(R.id.iv_figure_code) != null);
        for (int i = 0; i < 4; i++) {
            newCode(R.id.iv_figure_code); // the server takes each image code once
            user.type(R.id.et_figure_code, StandIn.captchaCode());
            logIn(i < 3 ? "wrong1" : "right1");
        }
        StandIn.await(() -> user.driver.view(R.id.et_sms) != null);
        assertEquals(null, user.driver.view(R.id.iv_figure_code));
        newCode(R.id.btn_verifycode);
        user.type(R.id.et_sms, StandIn.code("SMS to " + phone + " (type 4)"));
        logIn("right1");

        StandIn.await(() -> user.driver.top() instanceof MineInfoActivity);
        assertTrue(LoginUtil.isLoginState());
        user.await(phone.substring(0, 3) + "****" + phone.substring(7), true);
    }
}
