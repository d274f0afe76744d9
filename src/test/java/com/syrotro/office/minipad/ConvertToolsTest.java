package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertHistoryActivityMini;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivityMini;
import com.syrotro.office.desk.ui.page.convert_tools.FolderPickActivityMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

/**
 * On the minipad, which has no history entry of its own: a tool of the Tools tab (logged in against
 * the server stand-in) converts a checked file into a picked folder; the progress dialog shows the
 * stand-in's refusal of a file that is no Word document, and its OK opens the conversion history,
 * which lists an earlier conversion and nothing of the refused one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class ConvertToolsTest {

    @Test
    public void aConversionRunEndsInTheHistory() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        AppDriver.putOnDevice("Documents/report.docx");
        TabletUser user = new TabletUser();
        user.startMinipad();
        StandIn.loggedIn("secret1");
        AppDriver.earlierConversion();
        user.tap(user.text(R.string.yozo_ui_tools));
        String tool = user.text(R.string.yozo_ui_convert_tools_word_to_pdf);
        user.tap(tool);
        assertEquals(ConvertSelectActivityMini.class, user.driver.top().getClass());
        assertEquals(tool, user.driver.top().getTitle());

        user.tap("report.docx");
        user.tap(user.text(R.string.yozo_ui_convert_next));
        assertEquals(FolderPickActivityMini.class, user.driver.top().getClass());
        user.driver.clickId(R.id.tv_confirm);
        user.await("report.docx cannot be read as a .docx file", true);
        user.tap(user.text(R.string.yozo_ui_ok));
        assertEquals(ConvertHistoryActivityMini.class, user.driver.top().getClass());
        user.await("report.pdf", true);
        assertEquals(1, Collections.frequency(user.driver.visibleTexts(), "report.pdf"));
    }
}
