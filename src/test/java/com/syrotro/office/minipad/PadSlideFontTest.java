package com.syrotro.office.minipad;

import static org.junit.Assert.assertTrue;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSlideTextStyleTest;
import com.syrotro.office.ui.desk.R;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * A slide's title on the minipad while its text is edited: Home's Bold, Italic, Underline and
 * Strikethrough (the desk's items) set its text so; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideFontTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void homeSetsBoldItalicUnderlineAndStrikethrough() throws Exception {
        DeskSlideTextStyleTest.editTitle(user, PadSlidesEditTest.openThreeSlides(user));
        // the minipad shows Home's sub-menu folded at first; another menu's tap unfolds the sub-menus
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        for (int id : new int[]{R.id.yozo_ui_sub_menu_pg_start_font_bold, R.id.yozo_ui_sub_menu_pg_start_font_italic,
                R.id.yozo_ui_sub_menu_pg_start_font_underline, R.id.yozo_ui_sub_menu_pg_start_font_strickout}) {
            // as a person pauses: the menus take no tap within a quarter second of the last (BlockUtil)
            user.driver.settle(Duration.ofSeconds(1));
            user.tapId(id);
        }

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx")))) {
            XSLFTextRun run = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0).getTextRuns().get(0);
            assertTrue(run.isBold() && run.isItalic() && run.isUnderlined() && run.isStrikethrough());
        }
    }
}
