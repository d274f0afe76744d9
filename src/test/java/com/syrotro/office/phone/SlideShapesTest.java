package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.syrotro.office.AppDriver;
import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.util.List;

/**
 * Slides on the phone: Insert's text box and rectangle go on the current slide in POI's model and
 * the slide view draws the rectangle in its fill; a dragged rectangle moves; a tapped one is
 * selected and Delete from its menu removes it; the saved file has what the slide shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideShapesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void insertsAndDeletesShapes() throws Exception {
        SlideView view = editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();

        user.tap("Insert");
        user.tap("Text box");
        user.tap("Rectangle");
        List<XSLFShape> shapes = model.getSlides().get(0).getShapes();
        assertEquals(3, shapes.size());
        assertTrue(shapes.get(1) instanceof XSLFTextBox);
        assertEquals(ShapeType.RECT, ((XSLFAutoShape) shapes.get(2)).getShapeType());
        Rectangle2D at = shapes.get(2).getAnchor();
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        assertEquals(0xFF4472C4, pixel(view, x, y));

        // dragged 60 pixels to the right, then tapped
        drag(view, x, y, x + 60, y);
        assertEquals(at.getX() + 60 / view.getViewScale(), shapes.get(2).getAnchor().getX(), 0.5);
        x += 60;
        drag(view, x, y, x, y);
        user.tap("Delete");
        assertEquals(2, model.getSlides().get(0).getShapes().size());
        assertTrue(model.getSlides().get(0).getShapes().get(1) instanceof XSLFTextBox);
        assertEquals(0xFFFFFFFF, pixel(view, x, y));

        // saved, the file has the text box alone
        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(2, saved.getSlides().get(0).getShapes().size());
            assertTrue(saved.getSlides().get(0).getShapes().get(1) instanceof XSLFTextBox);
        }
    }

    /** Opens the three slides in their window and its edit view; returns the edit view's slide view. */
    static SlideView editThreeSlides(PhoneUser user) throws Exception {
        PlaySlidesTest.openThreeSlides(user);
        return editSlides(user);
    }

    /** Taps Edit in the shown presentation's window; returns its slide view. */
    static SlideView editSlides(PhoneUser user) {
        Activity window = user.top();
        user.tap("Edit");
        user.await("the slide view", () -> AppDriver.find(window.getWindow().getDecorView(), SlideView.class) != null);
        return (SlideView) AppDriver.find(window.getWindow().getDecorView(), SlideView.class);
    }

    public static void drag(SlideView view, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    public static int pixel(SlideView view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }
}
