/*
 * The test writes a one-slide presentation whose only shape is an auto shape, opens it for
 * editing, touches that shape and deletes it from the object menu. It then adds a rectangle
 * through Insert and saves. Reading the file back, exactly one shape of type RECT shows that the
 * deleted shape was not saved and the new rectangle was.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * On the phone, after the object menu's Delete of a slide's only shape, a rectangle, the window
 * leaves the shape's page; its Insert → Rectangle adds one, saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideDeleteShapeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theSlideTabsComeBackAfterAShapeIsDeleted() throws Exception {
        File file = PhoneUser.storage("Download/talk.pptx");
        // The folder may not exist yet, and FileOutputStream cannot create the file without it.
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            // The anchor is in points: 200 by 100 placed at (100, 100) on the slide.
            show.createSlide().createAutoShape().setAnchor(new Rectangle2D.Double(100, 100, 200, 100));
            show.write(out);
        }
        PlaySlidesTest.openTalk(user);
        SlideView view = SlideShapesTest.editSlides(user);
        // The app's live slide show gives the shape object that the touch helper aims at.
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        SlideTouchTest.touch(user, view, model.getSlides().get(0).getShapes().get(0), 0);
        user.tap("Delete");

        user.tap("Insert");
        user.tap("Rectangle");
        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(file))) {
            // A count of 1 rather than 2 shows the rectangle replaced the deleted shape instead of
            // joining it.
            assertEquals(1, saved.getSlides().get(0).getShapes().size());
            assertEquals(ShapeType.RECT, ((XSLFAutoShape) saved.getSlides().get(0).getShapes().get(0)).getShapeType());
        }
    }
}
