/*
 * Logs an account in, uploads a few bytes as its avatar and checks that the avatar address saved
 * in the app's settings serves the same bytes back. It then checks that a new account has no
 * rights and that its score can be fetched by user id.
 */
package com.syrotro.office.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import okhttp3.Response;

/** The profile: avatar, rights and score, as the app keeps them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {

    private RemoteDataSourceImpl remote;

    @Before
    public void start() {
        StandIn.ensureRunning();
        // One shared instance serves every call below, so each call uses the session that
        // StandIn.loggedIn set up.
        remote = RemoteDataSourceImpl.getInstance();
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void profileChangesReachTheServerAndTheAppsSettings() throws Exception {
        StandIn.loggedIn("abc123");
        // Login data is published asynchronously, so the test waits for it before reading the user
        // id the score query needs.
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        LoginResp me = AppInfoManager.getInstance().loginData.getValue();

        // Any bytes would do here; the download below must return exactly these.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        LoginResp after = StandIn.take(remote.uploadHeadImg(StandIn.localFile("me.jpg", picture)));
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        String avatarUrl = sp.getSP("avatarUrl");
        assertTrue(avatarUrl, avatarUrl.startsWith("https://auth.office-cloud.example/api/account/avatar/"));
        // try-with-resources closes the response; the progress callback does nothing because only
        // the body matters.
        try (Response avatar = StandIn.take(remote.downloadResponse(avatarUrl, (p, c, t) -> { }))) {
            assertArrayEquals(picture, avatar.body().bytes());
        }

        // A freshly created account holds no rights, so an empty list is the expected answer.
        assertTrue(StandIn.take(remote.queryUserRights()).isEmpty());
        assertNotNull(StandIn.take(remote.queryUserScore(me.getUserId())));
    }
}
