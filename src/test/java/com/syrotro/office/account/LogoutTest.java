package com.syrotro.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.exception.ApiException;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.R;
import com.syrotro.office.home.util.ErrorUtil;
import com.syrotro.office.home.vm.FileCloudViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Job 54: logout clears the login; a login the server no longer knows is dropped at the next cloud call (502). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutTest {

    private RemoteDataSourceImpl remote;

    @Before
    public void start() {
        StandIn.ensureRunning();
        remote = RemoteDataSourceImpl.getInstance();
        RuntimeEnvironment.getApplication();
    }

    private void assertLoggedOut() {
        assertFalse(LoginUtil.isLoginState());
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[]{"account", "userId", "pwd", "phone", "name", "cookie"}) {
            assertEquals(key, "", sp.getSP(key));
        }
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() == null);
    }

    @Test
    public void logoutAndEndedSessionBothLogOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String phone = StandIn.loggedIn("abc123");
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        Cookie session = StandIn.cookie("access_token");
        StandIn.take(remote.logout());
        assertLoggedOut();
        // the server forgot the session too: the old cookie is refused, with the app's error mapping
        remote.getCookieJar().saveFromResponse(HttpUrl.get(StandIn.server()), Collections.singletonList(session));
        Throwable refused = StandIn.error(remote.requireUserInfo());
        assertEquals(app.getString(R.string.http_exception_final_err_msg, app.getString(R.string.http_exception_401)),
                ErrorUtil.getMessage(refused, app));

        assertTrue(StandIn.take(remote.loginByPassword(phone, "abc123", "", "")));
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        StandIn.endSession(StandIn.cookie("access_token"));
        FileCloudViewModel cloud = new FileCloudViewModel();
        cloud.refreshListLiveData();
        StandIn.await(() -> cloud.error.getValue() != null);
        assertEquals(502, ((ApiException) cloud.error.getValue()).getErrorCode());
        assertEquals("Not logged in or login expired", ShadowToast.getTextOfLatestToast());
        assertLoggedOut();
    }
}
