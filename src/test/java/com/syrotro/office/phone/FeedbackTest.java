package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the phone, the feedback page refuses an empty feedback, sends one with its type, text and
 * contact, the history lists it and its detail page shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void sendFeedbackAndSeeItInTheHistory() throws Exception {
        StandIn.ensureRunning();
        user.start();
        AppDriver.onWifi();
        StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.yozo_ui_feedback_title));
        user.tap(user.top().getString(R.string.yozo_ui_feedback_submit));
        assertEquals(user.top().getString(R.string.yozo_warning_pls_edit_feedback_content), ShadowToast.getTextOfLatestToast());

        user.tap(user.top().getString(R.string.yozo_ui_bug_feedback));
        user.type(R.id.content_et, "The ruler disappears");
        user.type(R.id.contact_et, "ann@example.org");
        user.driver.waitFor(java.time.Duration.ofSeconds(1)); // the button takes a tap 0.5 s (device clock) after the last
        user.tap(user.top().getString(R.string.yozo_ui_feedback_submit));
        user.see(user.top().getString(R.string.feedback_upload_success));

        user.tap(user.top().getString(R.string.yozo_ui_history));
        user.see("The ruler disappears");

        user.tap("The ruler disappears");
        user.see(user.top().getString(R.string.yozo_ui_history_detail));
        user.see("ann@example.org");
        user.see(user.top().getString(R.string.yozo_ui_none_annex));
    }
}
