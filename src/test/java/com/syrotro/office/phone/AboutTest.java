/*
 * Starts the phone UI, goes to the My tab and opens About and its privacy menu twice. The first
 * time, the service agreement must open the privacy statement activity, with its web view loading
 * the bundled asset page. Then back returns to About, so the privacy entry can be tapped again to
 * open the legal notice, whose title must appear.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, About shows the version; its privacy settings open the user agreement in the app's
 * web view (the bundled page outside the Chinese version) and the personal-information notice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aboutAgreementAndNotice() {
        user.start();
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.yozo_ui_aboutyozo));
        user.see(user.top().getString(R.string.phone_ui_about_title));
        user.tap(user.top().getString(R.string.phone_ui_about_privacy));
        user.tap(user.top().getString(R.string.yozo_ui_about_service_text));
        // The agreement's activity is awaited, because it does not start at once.
        user.await("the agreement", () -> user.top() instanceof PrivacyStatementActivity);
        WebView page = user.top().findViewById(R.id.wv_privacy_statement);
        // The shadow records the last URL loaded into the web view.
        assertEquals("file:///android_asset/disclaimer.html", shadowOf(page).getLastLoadedUrl());
        user.tap(user.top().getString(R.string.yozo_ui_back));

        user.tap(user.top().getString(R.string.phone_ui_about_privacy));
        user.tap(user.top().getString(R.string.phone_ui_about_law));
        user.see(user.top().getString(R.string.phone_ui_secret_title));
    }
}
