/*
 * Checks that an ink stroke drawn in sign mode survives a save and reopen. A red stroke is drawn
 * on the first slide and saved, and POI must find it as the slide's second shape, a freeform whose
 * line paint is that red. The app then backs out to the file list, opens the file again and
 * samples the same spot on the new slide view.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFFreeformShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Slides on the phone: a stroke drawn in sign mode is saved with the slide (a freeform of its path
 * in its colour), and shows on the slide after the file is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideInkSaveTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strokeSavedShowsAfterReopening() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        Activity window = user.top();
        // Answers the colour int used for the stroke; both the saved line colour and the pixel
        // read after reopening are compared against it.
        int red = WordSignTest.strokeRed(user, view, R.id.yozo_ui_pg_option_id_sign_color_red, 0.3f);
        // Uses the same fractions as the stroke so the sample point lands on it; on a 1000 by 600
        // view, x is 300, y is 180 and the pixel read is (400, 230).
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.3f;
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);

        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            // Index 1 is the stroke because index 0 is the slide's title box.
            XSLFShape ink = saved.getSlides().get(0).getShapes().get(1);
            assertEquals(red, ((PaintStyle.SolidPaint) ((XSLFFreeformShape) ink).getStrokeStyle().getPaint()).getSolidColor().getColor().getRGB());
        }

        // Presses back at most five times and stops as soon as another activity is on top, so the
        // loop cannot run on indefinitely.
        for (int i = 0; i < 5 && user.top() == window; i++) {
            user.back();
        }
        user.tap("talk.pptx");
        // Waits for a new activity that shows a BrowserPgView, the read view of the reopened file.
        user.await("the slide shown", () -> user.top() != window && AppDriver.find(user.top().getWindow().getDecorView(), com.office.browser.pg.BrowserPgView.class) != null);
        // The earlier view belongs to the closed window, so editing is entered again to get the
        // reopened slide view.
        SlideView reopened = SlideShapesTest.editSlides(user);
        assertEquals(red, WordSignTest.pixel(reopened, (int) x + 100, (int) y + 50));
    }
}
