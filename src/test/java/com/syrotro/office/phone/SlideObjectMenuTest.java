/*
 * Checks the Copy and Paste items of a shape's object menu on the first slide. Insert adds a
 * rectangle, and a tap on its centre opens the menu for Copy. A second tap opens it for Paste, and
 * Save writes the file. The saved slide must hold one more shape: a rectangle 18 points right and
 * down from the original, with the same width.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.util.List;

/**
 * A slide shape's object menu on the phone: a tapped rectangle's Copy, then Paste on its menu
 * again, put a second rectangle a step (18 points) right and down from it; the saved .pptx holds
 * both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideObjectMenuTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aCopiedShapeIsPastedBesideIt() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        user.tap("Insert");
        user.tap("Rectangle");
        List<XSLFShape> shapes = model.getSlides().get(0).getShapes();
        // The count is taken after the insert, so the last shape is the new rectangle and the
        // paste must raise the count by exactly one.
        int count = shapes.size();
        Rectangle2D at = shapes.get(count - 1).getAnchor();
        // The anchor's centre in slide points times the view scale gives view pixels; a centre of
        // (300, 200) at scale 1.5 is tapped at (450, 300).
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());

        // A drag that starts and ends at the same point acts as a tap and opens the object menu.
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Copy");
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Paste");
        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            List<XSLFShape> kept = saved.getSlides().get(0).getShapes();
            assertEquals(count + 1, kept.size());
            // The pasted copy is appended after every existing shape, so it sits at the old
            // count's index.
            XSLFAutoShape copy = (XSLFAutoShape) kept.get(count);
            assertEquals(ShapeType.RECT, copy.getShapeType());
            // The tolerance of 0.01 points allows for unit rounding between the app's model and
            // the saved XML.
            assertEquals(at.getX() + 18, copy.getAnchor().getX(), 0.01);
            assertEquals(at.getY() + 18, copy.getAnchor().getY(), 0.01);
            // A matching width shows that paste moves the copy without resizing it.
            assertEquals(at.getWidth(), copy.getAnchor().getWidth(), 0.01);
        }
    }
}
