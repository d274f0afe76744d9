/*
 * Builds a one-slide .ppt with its own red background, a text box and a green rectangle, opens it
 * in the phone's slide editor and drives three edits through the UI, checking each in the file
 * saved afterwards. The live POI model from the active binder is used only to find shapes to
 * touch. Every assertion reads a fresh HSLFSlideShow from disk, so it sees what Save wrote. Order
 * matters: the text edit and its save come first. A tap at the view's corner ends that selection
 * before the rectangle is touched, and another one follows before Home's Design.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.hslf.usermodel.HSLFTextShape;
import org.apache.poi.sl.usermodel.ShapeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;

/**
 * A .ppt on the phone: an edited text's increased indent is saved; the shape page's Fill → More →
 * Gradient opens and its pick leaves the rectangle's fill; Home's Design gives the master its
 * colour, which the slide (its own red background taken away) shows; each saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlidePptEditsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void indentsGradientAndDesignOnAPpt() throws Exception {
        File file = SlidePptUndoTest.write("Download/depot.ppt", slide -> {
            // The slide stops following the master and gets a red fill of its own, so the later
            // Design step must switch it back to the master for getFollowMasterBackground to read
            // true.
            slide.setFollowMasterBackground(false);
            slide.getBackground().getFill().setForegroundColor(Color.RED);
            HSLFTextBox text = slide.createTextBox();
            text.setText("Depot");
            text.setAnchor(new Rectangle2D.Double(100, 50, 400, 60));
            HSLFAutoShape box = slide.createAutoShape();
            box.setShapeType(ShapeType.RECT);
            box.setFillColor(Color.GREEN);
            box.setAnchor(new Rectangle2D.Double(100, 200, 150, 100));
        });
        PlaySlidesTest.openTalk(user, "depot.ppt");
        SlideView view = SlideShapesTest.editSlides(user);
        // Shape indexes 0 and 1 follow the creation order in the write callback: the text box,
        // then the rectangle.
        HSLFSlideShow model = (HSLFSlideShow) MainApp.getInstance().getActiveBinder().getSource();

        // The text box must be selected before Edit text, so that the indent button applies to its
        // paragraph.
        SlideTouchTest.touch(user, view, model.getSlides().get(0).getShapes().get(0), 0);
        user.tap("Edit text");
        user.tapId(R.id.yozo_ui_pg_option_id_para_indent_increase);
        user.tap("Save");
        try (HSLFSlideShow saved = new HSLFSlideShow(new FileInputStream(file))) {
            // One increase from the default level 0 gives level 1 in the first paragraph.
            assertEquals(1, ((HSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0).getIndentLevel());
        }

        // A press and release at the same point (5, 5) acts as a tap at the view's corner, leaving
        // text editing before the rectangle is touched.
        SlideShapesTest.drag(view, 5, 5, 5, 5);
        SlideTouchTest.touch(user, view, model.getSlides().get(0).getShapes().get(1), 0);
        user.tapId(R.id.yozo_ui_pg_option_id_shape_fill_color_more);
        user.tapId(R.id.yozo_ui_option_id_color_gradient);
        ((ViewGroup) user.top().findViewById(R.id.yozo_ui_pg_option_id_object_gradient_fill)).getChildAt(2).performClick();
        user.driver.follow();
        SlideShapesTest.drag(view, 5, 5, 5, 5);

        user.tap("Home");
        user.tap("Design");
        user.tap("Sand");
        // The pixel at (5, 5) is slide background, so it shows the master's new colour once the
        // slide follows the master; the saved background below must hold the same colour without
        // its alpha byte.
        assertEquals(0xFFFFF2CC, SlideShapesTest.pixel(view, 5, 5));
        user.tap("Save");
        try (HSLFSlideShow saved = new HSLFSlideShow(new FileInputStream(file))) {
            HSLFSlide slide = saved.getSlides().get(0);
            assertEquals(Color.GREEN, ((HSLFAutoShape) slide.getShapes().get(1)).getFillColor());
            // The red background of the slide's own is gone: the slide follows the master again,
            // and its background reads the master's colour.
            assertTrue(slide.getFollowMasterBackground());
            assertEquals(new Color(0xFFF2CC), slide.getBackground().getFill().getForegroundColor());
        }
    }
}
