/*
 * Starts the minipad's main screen and, for each of the three new-file buttons in turn, hands the
 * shared createBlank check a tap on that button. Each call names the frame activity the blank
 * document must open in, the document class the app must read it as, the blank template's file
 * name and the main activity to come back to. The three checks run one after another from the same
 * screen.
 */
package com.syrotro.office.minipad;

import static com.syrotro.office.desk.DeskNewDocumentTest.createBlank;

import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the minipad, the blank document of each new-file button's templates opens in the minipad's
 * window of its kind, read from the app's blank template.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadNewDocumentTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void blankDocumentsOpenInTheirWindows() throws Exception {
        user.startMinipad();
        // Called once, after the main screen has started and before any new-file button is tapped.
        user.driver.serveFrameService();
        createBlank(user, () -> user.tapId(R.id.create_wp), AppPadFrameActivity_WP0.class, XWPFDocument.class,
                "Blank.doc", MiniPadMainActivity.class);
        createBlank(user, () -> user.tapId(R.id.create_ss), AppPadFrameActivity_SS0.class, XSSFWorkbook.class,
                "Blank.xls", MiniPadMainActivity.class);
        createBlank(user, () -> user.tapId(R.id.create_pg), AppPadFrameActivity_PG0.class, XMLSlideShow.class,
                "Blank.ppt", MiniPadMainActivity.class);
    }
}
