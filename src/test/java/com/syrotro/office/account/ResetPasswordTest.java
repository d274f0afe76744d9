package com.syrotro.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.syrotro.io.StandIn;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.FindPwdViewModel;
import com.syrotro.office.home.vm.ResetPwdViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import retrofit2.HttpException;

/** Job 53: forgot password (SMS code, then the new password); the old one no longer logs in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResetPasswordTest {

    @Before
    public void start() {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        String phone = StandIn.newPhone();
        StandIn.register(phone, "old123");

        FindPwdViewModel find = new FindPwdViewModel();
        find.accountContent.set(phone);
        find.getVerifyCode();
        StandIn.await(() -> find.getSmsCodeSuccess.getValue() != null);
        String code = StandIn.code("SMS to " + phone + " (type 4)");
        find.smsCodeContent.set(code);
        find.findPassword();
        StandIn.await(() -> find.challengeValidateSmsSuccess.getValue() != null);

        ResetPwdViewModel reset = new ResetPwdViewModel();
        Bundle handedOver = new Bundle();
        handedOver.putString("account", phone);
        handedOver.putString("verifyCode", code);
        reset.initByBundle(handedOver);
        reset.accountContent1.set("new456");
        reset.accountContent2.set("new456");
        reset.requireResetPsw();
        StandIn.await(() -> reset.resetSuccess.get() != null);

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(phone, sp.getSP("account"));
        assertEquals("new456", sp.getSP("pwd"));
        RemoteDataSourceImpl remote = RemoteDataSourceImpl.getInstance();
        Throwable old = StandIn.error(remote.loginByPassword(phone, "old123", "", ""));
        assertEquals(400, ((HttpException) old).code());
        assertTrue(StandIn.take(remote.loginByPassword(phone, "new456", "", "")));
        assertNotNull(StandIn.cookie("access_token"));
    }
}
