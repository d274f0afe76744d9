package com.syrotro.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.R;
import com.syrotro.office.home.vm.UserRegisterViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 52: register by phone (phone and password, then captcha and SMS code); the account then logs in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterTest {

    private final UserRegisterViewModel vm = new UserRegisterViewModel();

    @Before
    public void start() {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        String phone = StandIn.newPhone();
        vm.accountContent.set(phone);
        vm.passwordContent.set("abc123");
        vm.checkedContent.set(true);
        vm.confirm();
        assertEquals(Integer.valueOf(R.string.yozo_ui_str_register), vm.nextContent.get());
        StandIn.await(() -> vm.drawable.get() != null);

        vm.figureCodeContent.set(StandIn.captchaCode());
        vm.getVerifyCode();
        StandIn.await(() -> vm.getSmsCodeSuccess.getValue() != null);
        vm.smsCodeContent.set(StandIn.code("SMS to " + phone + " (type 3)"));
        vm.confirm();
        StandIn.await(() -> vm.registerSuccessFromAccountFlag.getValue() != null || vm.registerError.getValue() != null);
        assertEquals(null, vm.registerError.getValue());

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(phone, sp.getSP("account"));
        assertEquals("abc123", sp.getSP("pwd"));
        assertFalse(sp.getSP("userId").isEmpty());
        assertFalse("registering does not log in", LoginUtil.isLoginState());

        assertTrue(StandIn.take(RemoteDataSourceImpl.getInstance().loginByPassword(phone, "abc123", "", "")));
        assertTrue(LoginUtil.isLoginState());
    }
}
