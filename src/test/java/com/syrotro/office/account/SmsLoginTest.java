package com.syrotro.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.LoginUseMsgViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Job 50: login with an SMS code (type 2); a wrong code is refused and leaves the app logged out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmsLoginTest {

    private final LoginUseMsgViewModel vm = new LoginUseMsgViewModel();

    @Before
    public void start() {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        String phone = StandIn.newPhone();
        StandIn.register(phone, "abc123");
        vm.accountContent.set(phone);
        vm.getVerifyCode();
        StandIn.await(() -> vm.getSmsCodeSuccess.getValue() != null);
        String code = StandIn.code("SMS to " + phone + " (type 2)");

        vm.smsCodeContent.set(code.equals("000000") ? "111111" : "000000");
        vm.loginWithMsg();
        StandIn.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLoginState());
        assertNull(vm.loginSuccessFromMsg.getValue());

        vm.smsCodeContent.set(code);
        vm.loginWithMsg();
        StandIn.await(() -> vm.loginSuccessFromMsg.getValue() != null);
        assertTrue(LoginUtil.isLoginState());
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(phone, sp.getSP("account"));
        assertFalse(sp.getBooleanSPDefFalse("iswechat"));
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        assertEquals(phone, AppInfoManager.getInstance().loginData.getValue().getPhone());
    }
}
