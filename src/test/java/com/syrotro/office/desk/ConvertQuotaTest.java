/*
 * Puts a Word document into shared storage and starts the desk UI logged in, with a saved
 * ConvertToolInfo for today at four conversions. It logs out once the dashboard is open, then
 * converts the document through file selection and folder picking. It checks the PDF's text and
 * its history entry, then taps the tool again and expects the over-limit toast with the dashboard
 * still on top.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.StandIn;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertDashBroadActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertHistoryActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivity;
import com.syrotro.office.desk.ui.page.convert_tools.FolderPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * On the desk, for a user whose login ended while the conversion tools were open (the Mine screen
 * offers them only logged in): after four conversions today, the fifth converts a Word document to
 * a PDF holding its text (through the server stand-in) into the picked folder and the conversion
 * history; the sixth is refused with the daily limit.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class ConvertQuotaTest {

    @Test
    public void aGuestConvertsFiveTimesADay() throws Exception {
        StandIn.ensureRunning();
        // The media index serves MediaStore queries from files in shared storage, so the file
        // selection can list report.docx.
        MediaIndex.install();
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in March");
        TabletUser user = new TabletUser();
        user.startDesk();
        StandIn.loggedIn("secret1");
        ConvertToolInfo today = new ConvertToolInfo();
        // The date is written in the same yyyy-MM-dd form the app reads, so the record counts as
        // today's; any other date would not count toward today's limit.
        today.setDate(TimeUtil.getCurrentDate("yyyy-MM-dd"));
        // Four earlier conversions plus the one below make five, so the sixth attempt at the end
        // is refused.
        today.setConvertCount(4);
        today.save();

        user.driver.clickId(R.id.desk_yozo_ui_activity_main_v1);
        user.tap(user.text(R.string.yozo_ui_convert_tools));
        // Logout comes only after the dashboard is open, because the Mine screen offers the tools
        // only while logged in; take waits for the call to finish.
        StandIn.take(RemoteDataSourceImpl.getInstance().logout());
        String tool = user.text(R.string.yozo_ui_convert_tools_word_to_pdf);
        user.tap(tool);
        assertEquals(ConvertSelectActivity.class, user.driver.top().getClass());
        user.tap("report.docx");
        user.tap(user.text(R.string.yozo_ui_convert_next));
        assertEquals(FolderPickActivity.class, user.driver.top().getClass());
        user.tap("Documents");
        // Confirm is clicked by id without settling; the await below waits, with patience, for the
        // conversion's success text.
        user.driver.clickId(R.id.tv_confirm);
        user.await(user.text(R.string.yozo_ui_convert_files_success), true);
        File pdf = new File(AppDriver.storageDir().toFile(), "Documents/report.pdf");
        // The text check shows the server's conversion result was written into the folder picked
        // in the previous step.
        assertTrue(AppDriver.textOf(pdf).contains("Sales grew in March"));

        user.tap(user.text(R.string.yozo_ui_ok));
        assertEquals(ConvertHistoryActivity.class, user.driver.top().getClass());
        user.await("report.pdf", true);
        // Two backs leave the history and the screen beneath it; the assertion confirms the
        // dashboard is reached.
        user.driver.back();
        user.driver.back();
        assertEquals(ConvertDashBroadActivity.class, user.driver.top().getClass());
        user.tap(tool);
        // The refusal is only a toast, so the next assertion checks that no selection screen
        // opened.
        assertEquals(user.text(R.string.yozo_ui_convert_tool_over_max_count), ShadowToast.getTextOfLatestToast());
        assertEquals(ConvertDashBroadActivity.class, user.driver.top().getClass());
    }
}
