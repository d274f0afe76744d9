package com.syrotro.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.LoginUsePwdViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Job 49: login by password; wrong passwords, then the captcha step (code 7), then the SMS step (code 8). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PasswordLoginTest {

    private final LoginUsePwdViewModel vm = new LoginUsePwdViewModel();

    @Before
    public void start() {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
    }

    /** Sends the login form as the login screen does; the app clears the password on every error. */
    private void login(String password) {
        vm.passwordContent.set(password);
        vm.loginWithAccountPassword();
        StandIn.await(() -> "".equals(vm.passwordContent.get()) || vm.loginSuccessFromAccountFlag.getValue() != null);
    }

    private void freshCaptcha() throws Exception {
        vm.drawable.set(null);
        vm.loadCaptcha();
        StandIn.await(() -> vm.drawable.get() != null);
        vm.figureCodeContent.set(StandIn.captchaCode());
    }

    @Test
    public void wrongPasswordsLeadToTheCaptchaThenTheSmsStep() throws Exception {
        String phone = StandIn.newPhone();
        StandIn.register(phone, "right1");
        vm.accountContent.set(phone);

        for (int i = 0; i < 3; i++) {
            login("wrong1");
            assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
            assertEquals("", vm.passwordContent.get());
        }
        assertFalse(LoginUtil.isLoginState());
        assertNull(AppInfoManager.getInstance().loginData.getValue());
        assertFalse(vm.getFigureState());

        login("wrong1");
        assertTrue("code 7 shows the captcha field", vm.imgCodeLayoutVisibility.get());
        StandIn.await(() -> vm.drawable.get() != null);

        for (int i = 0; i < 3; i++) {
            freshCaptcha();
            login("wrong1");
            assertTrue(vm.imgCodeLayoutVisibility.get());
        }
        freshCaptcha();
        login("right1");
        assertTrue("code 8 shows the SMS field instead", vm.smsCodeLayoutVisibility.get());
        assertFalse(vm.imgCodeLayoutVisibility.get());
        assertNull(vm.loginSuccessFromAccountFlag.getValue());

        vm.getVerifyCode();
        StandIn.await(() -> vm.getSmsCodeSuccess.getValue() != null);
        vm.smsCodeContent.set(StandIn.code("SMS to " + phone + " (type 4)"));
        login("right1");

        assertNotNull(vm.loginSuccessFromAccountFlag.getValue());
        assertTrue(LoginUtil.isLoginState());
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(phone, sp.getSP("account"));
        assertEquals("right1", sp.getSP("pwd"));
        assertEquals(phone, sp.getSP("phone"));
        assertFalse(sp.getSP("userId").isEmpty());
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        assertEquals(sp.getSP("userId"), AppInfoManager.getInstance().loginData.getValue().getUserId());
    }
}
