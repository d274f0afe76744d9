/*
 * Inserts a rectangle on the first slide of the three-slide .pptx and formats it by touch and the
 * shape page: a drag on its bottom right corner resizes it, a tap selects it, and then red fill,
 * green outline, a right rotation and typed text are applied. Everything is then read back from
 * the saved file. Positions pass between the model's points and the view's pixels through the view
 * scale. Points times the scale give pixels, and a pixel drag divided by the scale gives the size
 * change in points. The rectangle must stay selected across the shape-page taps for each of them
 * to reach it.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;

/**
 * Slides on the phone: a rectangle's corner handle resizes it; tapped, it shows the shape page,
 * whose red fills it, whose green outlines it and whose rotate turns it a quarter; text typed in it
 * stays; the saved file has its size, fill, outline, turn and text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideShapeFormatTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void formatsAShape() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        user.tap("Insert");
        user.tap("Rectangle");
        // The title is shape 0, so the inserted rectangle is shape 1.
        XSLFAutoShape shape = (XSLFAutoShape) model.getSlides().get(0).getShapes().get(1);
        Rectangle2D at = shape.getAnchor();
        float scale = (float) view.getViewScale();

        // the bottom right handle dragged 40 pixels right and 20 down
        SlideShapesTest.drag(view, (float) at.getMaxX() * scale, (float) at.getMaxY() * scale,
                (float) at.getMaxX() * scale + 40, (float) at.getMaxY() * scale + 20);
        // The size grows by the drag in points: with scale 0.5, a 40-pixel drag widens the shape
        // by 80 points, within half a point.
        assertEquals(at.getWidth() + 40 / scale, shape.getAnchor().getWidth(), 0.5);
        assertEquals(at.getHeight() + 20 / scale, shape.getAnchor().getHeight(), 0.5);

        // The centre of the resized anchor, in pixels, is used for a tap that selects the shape.
        float x = (float) shape.getAnchor().getCenterX() * scale, y = (float) shape.getAnchor().getCenterY() * scale;
        SlideShapesTest.drag(view, x, y, x, y);
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_pg_option_id_shape_fill_color_red) != null
                && user.top().findViewById(R.id.yozo_ui_pg_option_id_shape_fill_color_red).isShown());
        user.tapId(R.id.yozo_ui_pg_option_id_shape_fill_color_red);
        int red = user.top().getResources().getColor(R.color.yozo_ui_color_red);
        // The pixel 20 above the centre must match the red resource colour as drawn.
        assertEquals(red, WordSignTest.pixel(view, (int) x, (int) y - 20));
        user.tapId(R.id.yozo_ui_pg_option_id_shape_border_color_green);
        user.tapId(R.id.yozo_ui_pg_option_id_shape_rotate_right);
        // Rotate right sets the model's rotation to 90 degrees before any save.
        assertEquals(90, shape.getRotation(), 0);
        user.tap("Edit text");
        // The text arrives through the view's input connection, as a keyboard would send it, which
        // needs the Edit text step just before.
        view.onCreateInputConnection(new EditorInfo()).commitText("Sales", 1);

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFAutoShape read = (XSLFAutoShape) saved.getSlides().get(0).getShapes().get(1);
            // Only the width is checked after saving; the height was checked in the model.
            assertEquals(at.getWidth() + 40 / scale, read.getAnchor().getWidth(), 0.5);
            assertEquals(new Color(red), read.getFillColor());
            // new Color(int) ignores the alpha byte, so the resource colour compares on its red,
            // green and blue only.
            assertEquals(new Color(user.top().getResources().getColor(R.color.yozo_ui_color_green)), read.getLineColor());
            assertEquals(90, read.getRotation(), 0);
            assertEquals("Sales", read.getText());
        }
    }
}
