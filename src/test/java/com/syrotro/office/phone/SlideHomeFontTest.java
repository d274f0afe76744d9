/*
 * Checks that formatting chosen from the Home page while editing a slide title reaches the saved
 * .pptx. A finger touch selects the first slide's first shape, Edit text starts editing it, and
 * Bold and Red apply to its text. Save then writes the file, which POI reopens to read the first
 * run's bold flag and colour.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * On the phone, a text box selected by a finger, its Edit text brings the Home page with its font
 * items (the text being edited), whose Bold and Red format its text; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideHomeFontTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void homeShowsFontItems() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XSLFShape title = ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(0);
        SlideTouchTest.touch(user, view, title, 0);
        user.tap("Edit text");
        user.tap("Bold");
        user.tap("Red");

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            // Only the first run of the first paragraph is read, and it must carry both formats.
            XSLFTextRun run = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0).getTextRuns().get(0);
            assertTrue(run.isBold());
            // The expected red comes from the app's own colour resource. getRGB packs alpha into
            // the top byte like an Android colour int, so the two compare directly.
            assertEquals(user.top().getResources().getColor(R.color.yozo_ui_color_red),
                    ((PaintStyle.SolidPaint) run.getFontColor()).getSolidColor().getColor().getRGB());
        }
    }
}
