package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Issue 35, a slide's text on the phone's Home page while it is edited: Strikethrough, the first
 * bullet, increase indent and 1.5 line spacing go into POI's paragraphs; the slide draws the
 * bullet; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideTextFormatTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strikesBulletsIndentsAndSpaces() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XSLFShape title = ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(0);
        SlideTouchTest.touch(user, view, title, 0);
        user.tap("Edit text");
        user.tap("Strikethrough");
        user.tap("\u25CF");
        // below the page's fold
        user.tapId(R.id.yozo_ui_pg_option_id_para_indent_increase);
        user.tapId(R.id.yozo_ui_pg_option_id_para_line_space);
        user.tapId(R.id.linespace_singles);
        assertTrue(PlaySlidesTest.drawnTexts(view).contains("\u25CF "));

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFTextParagraph paragraph = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0);
            assertTrue(paragraph.getTextRuns().get(0).isStrikethrough());
            assertEquals("\u25CF", paragraph.getBulletCharacter());
            assertEquals(1, paragraph.getIndentLevel());
            assertEquals(150, paragraph.getLineSpacing(), 0.01);
        }
    }
}
