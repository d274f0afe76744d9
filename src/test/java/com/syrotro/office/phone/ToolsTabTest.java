/*
 * Drives the phone app's Tools tab in one test through a PhoneUser that taps by visible text or
 * string resource and reports the top activity. The order of steps matters. A tool is tried before
 * login and checked by the latest toast and by the main activity staying on top. The conversion
 * tool is then used after StandIn.loggedIn and AppDriver.earlierConversion, and each tap is
 * checked by the activity it brings up. The PDF returned by earlierConversion is the expected
 * value for the path in the row's details and for the data of the intent that opens it.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syrotro.DispatchActivity;
import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertHistoryActivity;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * On the phone's Tools tab: the image tools only say they are not open yet; a conversion tool
 * (after login, against the server stand-in) leads to the conversion history, which lists an
 * earlier conversion and opens its result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ToolsTabTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void imageToolsAreClosedAndTheConversionHistoryOpensAResult() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        PhoneUser.putFiles();
        user.start();
        user.tab("Tools");

        // The label is read from the string resource, so the tap matches whatever text the app's
        // resources hold for this tool.
        user.tap(user.top().getString(R.string.yozo_ui_changetools_pdf_from_image));
        assertEquals("暂不开放此功能", ShadowToast.getTextOfLatestToast());
        assertEquals(PhoneMainActivity.class, user.top().getClass());

        // Login and the earlier conversion are set up only after the first check, so the image
        // tool is tried while logged out.
        StandIn.loggedIn("secret1");
        File pdf = AppDriver.earlierConversion();
        user.tap(user.top().getString(R.string.yozo_ui_convert_tools_word_to_pdf));
        assertEquals(ConvertSelectActivity.class, user.top().getClass());
        user.see("report.docx");
        user.tap(user.top().getString(R.string.yozo_ui_convert_history));
        assertEquals(ConvertHistoryActivity.class, user.top().getClass());
        user.seeDocuments("report.pdf");

        // Tapping the row's lay_more view opens its details, where the result's path shows and no
        // star entry is offered; back closes them, and the path is no longer seen.
        user.tapInRow("report.pdf", R.id.lay_more);
        user.see(pdf.getPath());
        assertFalse(user.texts().contains(user.top().getString(R.string.phone_ui_file_star)));
        user.back();
        user.notSee(pdf.getPath());

        // A tap on the row itself hands the result to DispatchActivity with the PDF's path as the
        // intent data.
        user.tap("report.pdf");
        assertEquals(DispatchActivity.class, user.top().getClass());
        assertEquals(pdf.getPath(), user.top().getIntent().getDataString());
    }
}
