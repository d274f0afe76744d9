/*
 * Selects the title text box on the first slide, opens its shape page's Margins through the shared
 * margins helper and checks the effect twice: the title's drawn x shifts by an amount tied to the
 * new left margin, and the saved shape's insets equal the set values in units of the CM factor.
 * The x before is read after the selection, so the two readings differ only by the margins.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.Insets2D;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Action 242 on a slide, phone: a tapped text box's shape page → Margins sets its inner text margins
 * (top 0.5, bottom 0.4, left 1, right 0.2 cm) in its bodyPr insets; its text is drawn further right;
 * saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideTextMarginsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void slidesTextBoxTakesTheMargins() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XSLFTextShape title = (XSLFTextShape) ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(0);
        SlideTouchTest.touch(user, view, title, 0);
        // The title's drawn x before the margins change, read with the text box already selected.
        float before = SheetWindowTest.drawnTexts(view).get("Slide One").x;
        WordTextBoxMarginsTest.margins(user, R.id.yozo_ui_pg_option_id_shape_margin);
        double cm = WordTextBoxMarginsTest.CM;
        assertEquals(cm - 7.2, SheetWindowTest.drawnTexts(view).get("Slide One").x - before, 0.5);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            Insets2D insets = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getInsets();
            // The arrays are in left, top, right, bottom order: 1, 0.5, 0.2 and 0.4 cm, each times
            // CM, within 0.01.
            assertArrayEquals(new double[] {cm, 0.5 * cm, 0.2 * cm, 0.4 * cm}, new double[] {insets.left, insets.top, insets.right, insets.bottom}, 0.01);
        }
    }
}
