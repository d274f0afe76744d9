package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;

/**
 * A picked colour on the phone: an edited text box's font colour More opens the colour page, whose
 * other colours opens the picker; the colour touched on it (pure red, the square's top right corner
 * at hue 0) and its OK colour the text, and the saved file has it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideOtherColourTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void pickedColourReachesTheSavedText() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        Rectangle2D at = model.getSlides().get(0).getShapes().get(0).getAnchor();
        float tx = (float) (at.getCenterX() * view.getViewScale()), ty = (float) (at.getCenterY() * view.getViewScale());
        SlideShapesTest.drag(view, tx, ty, tx, ty);
        user.tap("Edit text");
        user.await("the font colours' More", () -> user.driver.view(R.id.yozo_ui_pg_option_id_font_color_more) != null);
        user.tapId(R.id.yozo_ui_pg_option_id_font_color_more);
        user.tap(user.top().getString(R.string.yozo_ui_option_text_color_others));

        View picker = user.driver.view(R.id.color_picker_view);
        float x = picker.getWidth() * 0.86f;
        SheetWindowTest.touch(picker, x, 0);
        user.tap("OK");
        SlideShapesTest.drag(view, 5, 5, 5, 5);

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            PaintStyle colour = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0).getTextRuns().get(0).getFontColor();
            assertEquals(Color.RED, ((PaintStyle.SolidPaint) colour).getSolidColor().getColor());
        }
    }
}
