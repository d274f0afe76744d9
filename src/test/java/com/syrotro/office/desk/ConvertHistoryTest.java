/*
 * Drives the desk UI from the Mine screen into the conversion tools. It opens the Word-to-PDF
 * selection and backs out, then opens the history and waits for its empty-state text. Once
 * AppDriver.earlierConversion has added a conversion, it reopens the history, which must list
 * report.pdf without the empty text and show the PDF's path in the item's information.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertDashBroadActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertHistoryActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the desk, the conversion tools of the Mine screen (logged in against the server stand-in) open
 * a tool's file selection and the conversion history, which is empty at first, then lists an
 * earlier conversion and shows where its result lies.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class ConvertHistoryTest {

    @Test
    public void theConversionToolsLeadToTheHistory() throws Exception {
        TabletUser user = new TabletUser();
        user.startDesk();
        StandIn.loggedIn("secret1");
        // The Mine entry is clicked by id without settling; the tap that follows settles the app
        // before the dashboard is checked.
        user.driver.clickId(R.id.desk_yozo_ui_activity_main_v1);
        user.tap(user.text(R.string.yozo_ui_convert_tools));
        assertEquals(ConvertDashBroadActivity.class, user.driver.top().getClass());
        user.tap(user.text(R.string.yozo_ui_convert_tools_word_to_pdf));
        assertEquals(ConvertSelectActivity.class, user.driver.top().getClass());
        // Going back returns to the dashboard, where the history entry is tapped next.
        user.driver.back();

        String history = user.text(R.string.yozo_ui_convert_history);
        user.tap(history);
        assertEquals(ConvertHistoryActivity.class, user.driver.top().getClass());
        user.await(user.text(R.string.yozo_ui_convert_history_no_file), true);
        user.driver.back();

        // The history is left and opened again after the conversion is added, so it loads anew and
        // must now show the entry.
        File pdf = AppDriver.earlierConversion();
        user.tap(history);
        user.await("report.pdf", true);
        assertFalse(user.driver.visibleTexts().contains(user.text(R.string.yozo_ui_convert_history_no_file)));
        user.driver.clickInRow("report.pdf", R.id.lay_more);
        user.tap(user.text(R.string.yozo_ui_infomation));
        // The information view must show the same path that earlierConversion returned for the
        // PDF.
        assertTrue(user.driver.visibleTexts().contains(pdf.getPath()));
    }
}
