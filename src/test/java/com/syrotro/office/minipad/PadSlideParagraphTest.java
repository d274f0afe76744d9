package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSlideTextStyleTest;
import com.syrotro.office.desk.DeskWordParagraphTest;
import com.syrotro.office.ui.desk.R;

import org.apache.poi.sl.usermodel.AutoNumberingScheme;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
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
 * A slide's title on the minipad while its text is edited: Home's Numbering (the first numbers) and
 * Line spacing (1.5) number it and space its lines; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideParagraphTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void numbersAndSpacesTheTitle() throws Exception {
        DeskSlideTextStyleTest.editTitle(user, PadSlidesEditTest.openThreeSlides(user));
        // the minipad shows Home's sub-menu folded at first; another menu's tap unfolds the sub-menus
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_item_numbers);
        DeskWordParagraphTest.pick(user, R.id.bullet_number_recycler_view, 1);
        // as a person pauses: the menus take no tap within a quarter second of the last (BlockUtil)
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_para_line_spacing);
        user.tap("1.5");

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx")))) {
            XSLFTextParagraph title = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0);
            assertEquals(AutoNumberingScheme.arabicPeriod, title.getAutoNumberingScheme());
            assertEquals(150, title.getLineSpacing(), 0.01);
        }
    }
}
