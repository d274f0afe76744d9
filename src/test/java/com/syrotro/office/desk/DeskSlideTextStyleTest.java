package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.phone.SlideShapesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.VerticalAlignment;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * A slide's title on the desk while its text is edited: Home's Clear formatting takes its bold off,
 * the font name list gives it the font picked, Grow font the next size of the size list and the
 * vertical alignment pop-up puts it in the middle of its box; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideTextStyleTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void clearsNamesGrowsAndCentresVertically() throws Exception {
        DeskSheetFontTest.fontsWorkbook(0);
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        XSLFTextShape title = editTitle(user, DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class));
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_font_bold);
        assertTrue(title.getTextParagraphs().get(0).getTextRuns().get(0).isBold());
        // as a person pauses: the menus take no tap within a quarter second of the last (BlockUtil)
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_font_clear_attr);
        double size = title.getTextParagraphs().get(0).getTextRuns().get(0).getFontSize();
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_font_name);
        user.tap("Lora");
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_font_size_increase);
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_ver_align);
        user.tapId(R.id.yozo_ui_desk_shape_ver_align_center);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFTextShape shape = (XSLFTextShape) saved.getSlides().get(0).getShapes().get(0);
            XSLFTextRun run = shape.getTextParagraphs().get(0).getTextRuns().get(0);
            assertFalse(run.isBold());
            assertEquals("Lora", run.getFontFamily());
            assertTrue(run.getFontSize() > size);
            assertEquals(VerticalAlignment.MIDDLE, shape.getVerticalAlignment());
        }
    }

    /** Taps the first slide's title and its Edit text; the title. */
    public static XSLFTextShape editTitle(TabletUser user, SlideView view) {
        XSLFTextShape title = (XSLFTextShape) ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(0);
        Rectangle2D at = title.getAnchor();
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        SlideShapesTest.drag(view, x, y, x, y);
        user.driver.settle(Duration.ofSeconds(1));
        user.tap("Edit text");
        return title;
    }
}
