package com.syrotro.office.desk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;

/**
 * On the desk, the personal page's feedback form, its fields under their labels, sends a bug report
 * that then shows in the feedback history.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskFeedbackTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void sendFeedbackAndSeeItInTheHistory() throws Exception {
        AppDriver.putOnDevice("Documents/PLAN.DOCX");
        user.start();
        AppDriver.onWifi();
        user.await(user.shownPhone, true);
        user.tap(user.shownPhone);
        user.tap(user.text(R.string.yozo_ui_feedback_title));
        assertTrue(user.driver.visibleTexts().containsAll(List.of(user.text(R.string.yozo_ui_feedback_category),
                user.text(R.string.yozo_ui_feedback_content), user.text(R.string.yozo_ui_feedback_annex_upload),
                user.text(R.string.yozo_ui_feedback_contact), user.text(R.string.yozo_ui_feedback_submit))));
        user.tap(user.text(R.string.yozo_ui_click_to_upload));
        user.driver.recreate(); // turned while the upload sheet shows: it closes
        assertNull(user.driver.view(R.id.photo_sec));
        user.tap(user.text(R.string.yozo_ui_bug_feedback));
        // a document whose extension is upper case is attached like any other
        user.tap(user.text(R.string.yozo_ui_click_to_upload));
        user.tap(user.text(R.string.homescreens_attach_file));
        user.await("Documents", true);
        user.tap("Documents");
        user.await("PLAN.DOCX", true);
        user.tap("PLAN.DOCX");
        user.await(user.text(R.string.yozo_ui_has_upload), true);
        user.type(R.id.content_et, "The ruler disappears");
        user.type(R.id.contact_et, "ann@example.org");
        user.driver.waitFor(Duration.ofSeconds(1)); // the button takes a tap 0.5 s (device clock) after the last
        user.tap(user.text(R.string.yozo_ui_feedback_submit));
        String sent = user.text(R.string.feedback_upload_success);
        // the page shows it once the server has answered and the app's delayed steps have run
        StandIn.await(() -> user.driver.waitFor(Duration.ofMillis(200)) != null && user.driver.visibleTexts().contains(sent));
        user.tap(user.text(R.string.yozo_ui_history));
        user.await("The ruler disappears", true);
        // a history that fails to load (the login has ended) stops its spinner
        user.driver.back();
        StandIn.endSession(StandIn.cookie("access_token"));
        user.tap(user.text(R.string.yozo_ui_history));
        StandIn.await(() -> !AppDriver.find(user.driver.top().getWindow().getDecorView(), SwipeRefreshLayout.class).isRefreshing());
    }
}
