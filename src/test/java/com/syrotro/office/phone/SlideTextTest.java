package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.util.Arrays;

/**
 * A slide's text on the phone: a tapped text box's Edit text starts editing, the keyboard's text
 * goes at the end of its text in POI's model, a tap outside ends editing; the slide draws the new
 * text and the saved file has it, and the speaker notes set from the slide's thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideTextTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void editsTitleText() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        XSLFTextShape title = (XSLFTextShape) model.getSlides().get(0).getShapes().get(0);

        Rectangle2D at = title.getAnchor();
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Edit text");
        assertTrue(view.isEditing());
        view.onCreateInputConnection(new EditorInfo()).commitText(" draft", 1);
        SlideShapesTest.drag(view, 5, 5, 5, 5);
        assertFalse(view.isEditing());
        assertEquals("Slide One draft", title.getText());
        assertTrue(PlaySlidesTest.drawnTexts(view).contains("Slide One draft"));
        // deleted while its text is edited: the editing ends, and the slide takes the next touch
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Edit text");
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Delete");
        assertFalse(view.isEditing());
        SlideShapesTest.drag(view, 5, 5, 5, 5);
        user.tap("Undo");

        // the slide's speaker notes, from its thumbnail's menu
        EditSlidesTest.outline(user.top()).getChildAt(0).performLongClick();
        user.tap("Add note");
        user.type(android.R.id.edit, "Mind the time");
        user.tap("OK");

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals("Slide One draft", ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getText());
            assertTrue(Arrays.stream(saved.getSlides().get(0).getNotes().getPlaceholders()).anyMatch(shape -> "Mind the time".equals(shape.getText())));
        }
    }
}
