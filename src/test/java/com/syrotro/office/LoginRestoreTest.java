/*
 * Writes a shared preferences XML file in the form an earlier logged-in run leaves behind and
 * hands its folder to AppDriver.restoreDevice. It then starts the application and waits until
 * loginData is restored from that file. Next it asks MainViewModel to refresh user info and quota,
 * using StandIn.await for each change. Finally it checks that the refreshed name is the phone with
 * its middle digits masked, that name and userId are written back to preferences, and that the
 * quota text and an access_token cookie appear.
 */
package com.syrotro.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.MainViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.Cookie;

/** A later start restores the login kept by an earlier run, then refreshes user info and quota. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginRestoreTest {

    @Rule
    public TemporaryFolder saved = new TemporaryFolder();

    @Before
    public void server() {
        StandIn.ensureRunning();
    }

    /**
     * Escapes & before the other characters so that the & added by later replacements is not
     * escaped again; for example a&<"b becomes a&amp;&lt;&quot;b.
     */
    private static String entry(String name, String value) {
        return "<string name=\"" + name + "\">" + value.replace("&", "&amp;").replace("<", "&lt;")
                .replace("\"", "&quot;") + "</string>\n";
    }

    @Test
    public void startRestoresTheLoginAndRefreshesUserInfoAndQuota() throws Exception {
        String phone = StandIn.newPhone();
        // The session cookie is serialized by Gson as a one-element list and stored under
        // "cookie", the form the cookie jar reads back at startup.
        Cookie session = StandIn.outsideSession(phone, "abc123");
        // the settings an earlier run left after logging in (cookie jar list under "cookie")
        File prefs = new File(saved.getRoot(), "data/shared_prefs/test.xml");
        prefs.getParentFile().mkdirs();
        Files.write(prefs.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<boolean name=\"isFirst\" value=\"false\" />\n"
                + entry("cookie", new Gson().toJson(Collections.singletonList(session)))
                + entry("account", phone) + entry("userId", "old-id") + entry("name", "Old name")
                + entry("phone", phone) + entry("mail", "") + entry("sex", "")
                + entry("avatarUrl", "http://auth.office-cloud.example") + "</map>\n").getBytes(StandardCharsets.UTF_8));
        AppDriver.restoreDevice(saved.getRoot());

        RuntimeEnvironment.getApplication();
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        assertEquals("Old name", AppInfoManager.getInstance().loginData.getValue().getName());

        MainViewModel main = new MainViewModel();
        main.requireUserInfo();
        // The userId changing away from the seeded "old-id" is what marks the refreshed user info
        // as having arrived.
        StandIn.await(() -> !"old-id".equals(AppInfoManager.getInstance().loginData.getValue().getUserId()));
        LoginResp fresh = AppInfoManager.getInstance().loginData.getValue();
        // Keeps the first three characters and everything from index 7, so an 11-digit phone
        // 13812345678 becomes 138****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertEquals(masked, fresh.getName());
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(masked, sp.getSP("name"));
        assertEquals(fresh.getUserId(), sp.getSP("userId"));

        main.updateCouldUseInfo();
        // Waits for any text, then expects 0.00M used of 10G for the new account.
        StandIn.await(() -> !main.cloudTextContent.get().isEmpty());
        assertEquals("0.00M/10G", main.cloudTextContent.get());
        assertNotNull(StandIn.cookie("access_token"));
    }
}
