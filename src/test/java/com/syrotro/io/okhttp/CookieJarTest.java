package com.syrotro.io.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syrotro.io.StandIn;
import com.syrotro.io.file.CookiesManagerUtility;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.retrofit.BaseApiRetrofit;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The login kept in the cookie jar: it outlives the process, a renewed session replaces the one
 * read back from the settings, a cookie past its expiry is neither sent nor kept, and the cookie
 * file the document windows read holds the current session.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CookieJarTest {

    private RemoteDataSourceImpl remote;
    private Context app;
    private HttpUrl server;

    @Before
    public void start() {
        StandIn.ensureRunning();
        remote = RemoteDataSourceImpl.getInstance();
        app = RuntimeEnvironment.getApplication();
        server = HttpUrl.get(StandIn.server());
    }

    private static List<String> tokens(List<Cookie> cookies) {
        List<String> values = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.name().equals("access_token")) {
                values.add(c.value());
            }
        }
        return values;
    }

    @Test
    public void sessionIsKeptRenewedExpiredAndShared() throws Exception {
        String phone = StandIn.loggedIn("abc123");
        String first = StandIn.cookie("access_token").value();

        // a new process: its own clients and jar, filled from the settings
        BaseApiRetrofit restarted = new BaseApiRetrofit();
        try (Response me = restarted.getFastClient().newCall(new Request.Builder()
                .url("http://auth.office-cloud.example/api/account/userinfo").build()).execute()) {
            assertEquals(200, me.code());
            assertTrue(me.body().string().contains(phone));
        }

        // the jar read back from the settings (as after another process logged in), then an SMS login
        remote.getCookieJar().resetCache();
        StandIn.endSession(StandIn.cookie("access_token"));
        StandIn.take(remote.requireSmsCode(new FormBody.Builder().add("phone", phone).add("type", "2").build()));
        assertTrue(StandIn.take(remote.loginBySms(phone, StandIn.code("SMS to " + phone + " (type 2)"))));
        List<String> sent = tokens(remote.getCookieJar().loadForRequest(server));
        assertEquals(1, sent.size());
        assertNotEquals(first, sent.get(0));
        LoginResp me = StandIn.take(remote.requireUserInfo());
        assertEquals(phone, me.getPhone());

        Cookie shortLived = new Cookie.Builder().name("trial").value("x").domain(server.host())
                .expiresAt(System.currentTimeMillis() + 200).build();
        remote.getCookieJar().saveFromResponse(server, Collections.singletonList(shortLived));
        Thread.sleep(300);
        for (Cookie c : remote.getCookieJar().loadForRequest(server)) {
            assertNotEquals("trial", c.name());
        }
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        for (Cookie c : sp.getCookieListSP("cookie")) {
            assertNotEquals("trial", c.name());
        }

        // the cookie file the main screen writes on resume for the document windows
        CookiesManagerUtility.saveCookieFile(sp.getCookieListSP("cookie"), app);
        assertEquals(sent, tokens(CookiesManagerUtility.getCookies(app)));
        // in the app's own storage, not on shared storage other apps can read
        assertTrue(new File(CookiesManagerUtility.getCookiesPath(app)).getCanonicalPath()
                .startsWith(app.getFilesDir().getCanonicalPath() + File.separator));
        assertTrue(LoginUtil.isLoginStateInFile(app));
        CookiesManagerUtility.clearCookieFile(app);
        assertFalse(LoginUtil.isLoginStateInFile(app));
    }
}
