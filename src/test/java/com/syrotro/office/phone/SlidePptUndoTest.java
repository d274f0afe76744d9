/*
 * Builds a .ppt of a text box and two rectangles, opens it in the phone's editor and checks that
 * the toolbar's Undo and Redo reverse and repeat, first a Delete of a selected rectangle and then
 * an inserted rectangle. After each action, savedShapes taps Save and reads the shape types back
 * from disk, so each assertion covers the undo history and what is written. The static write
 * helper builds a one-slide .ppt from a caller's callback; SlidePptEditsTest uses it to build its
 * own fixture.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSimpleShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.sl.usermodel.ShapeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * On a .ppt on the phone, the toolbar's Undo takes a rectangle's Delete through its object menu and
 * an Insert → Rectangle back and Redo makes them again, each as saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlidePptUndoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void undoesAndRedoesAPptsDeleteAndInsert() throws Exception {
        File file = write("Download/depot.ppt", slide -> {
            HSLFTextBox text = slide.createTextBox();
            text.setText("Depot");
            text.setAnchor(new Rectangle2D.Double(100, 50, 400, 60));
            // Two rectangles at x 100 and 400 keep one RECT on the slide after the other is
            // deleted.
            for (int x : new int[]{100, 400}) {
                HSLFAutoShape box = slide.createAutoShape();
                box.setShapeType(ShapeType.RECT);
                box.setAnchor(new Rectangle2D.Double(x, 200, 150, 100));
            }
        });
        PlaySlidesTest.openTalk(user, "depot.ppt");
        SlideView view = SlideShapesTest.editSlides(user);
        HSLFSlideShow model = (HSLFSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        // Shape index 2 is the rectangle at x 400, created last; deleting it leaves [TEXT_BOX,
        // RECT].
        SlideTouchTest.touch(user, view, model.getSlides().get(0).getShapes().get(2), 0);
        user.tap("Delete");
        // Both rectangles have the type RECT, so these lists check only the count and order of
        // types, not which rectangle remains.
        List<ShapeType> two = List.of(ShapeType.TEXT_BOX, ShapeType.RECT), three = List.of(ShapeType.TEXT_BOX, ShapeType.RECT, ShapeType.RECT);
        assertEquals(two, savedShapes(file));
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(three, savedShapes(file));
        user.tapId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals(two, savedShapes(file));

        user.tap("Insert");
        user.tap("Rectangle");
        // Insert brings the slide back to three shapes. The list can't tell the inserted rectangle
        // from the deleted one.
        assertEquals(three, savedShapes(file));
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(two, savedShapes(file));
        user.tapId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals(three, savedShapes(file));
    }

    /** Writes a .ppt of one slide, which the fill makes, to the phone's storage under the name. */
    public static File write(String name, java.util.function.Consumer<HSLFSlide> fill) throws Exception {
        File file = PhoneUser.storage(name);
        // mkdirs creates the Download folder when it is missing; its false result when the folder
        // already exists is ignored.
        file.getParentFile().mkdirs();
        // The slide show starts with no slides. createSlide adds the only one before the callback
        // fills it, and try-with-resources closes the stream and the show after the write.
        try (HSLFSlideShow show = new HSLFSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            fill.accept(show.createSlide());
            show.write(out);
        }
        return file;
    }

    /** The toolbar's Save, and the types of the saved .ppt's first slide's shapes. */
    private List<ShapeType> savedShapes(File file) throws Exception {
        user.tap("Save");
        List<ShapeType> types = new ArrayList<>();
        try (HSLFSlideShow saved = new HSLFSlideShow(new FileInputStream(file))) {
            for (HSLFShape shape : saved.getSlides().get(0).getShapes()) {
                // The cast assumes every shape on the slide is a simple shape; a group or another
                // kind would throw ClassCastException.
                types.add(((HSLFSimpleShape) shape).getShapeType());
            }
        }
        return types;
    }
}
