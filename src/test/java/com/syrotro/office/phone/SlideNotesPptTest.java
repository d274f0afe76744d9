/*
 * Checks speaker notes on the binary .ppt format. POI writes a two-slide file with one text box
 * per slide, and the app opens it and enters edit mode. The slide list's long-press menu then adds
 * a note to the second slide. After saving, HSLF reads the file back to check that only the second
 * slide gained notes, and that their first paragraph is the typed text.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.office.browser.pg.BrowserPgView;
import com.syrotro.office.AppDriver;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextParagraph;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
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
 * Speaker notes on a .ppt: Add note on a slide's thumbnail writes the typed notes into the slide's
 * new notes, which the saved file has.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideNotesPptTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void addsNotesToPptSlide() throws Exception {
        File file = PhoneUser.storage("Download/talk.ppt");
        // Creates the Download folder first, so the FileOutputStream can create the file.
        file.getParentFile().mkdirs();
        // The show is written inside the try, before both resources close.
        try (HSLFSlideShow show = new HSLFSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (String text : new String[]{"One", "Two"}) {
                HSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(100, 200, 500, 80));
                box.setText("Slide " + text);
            }
            show.write(out);
        }
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Download", "talk.ppt");
        // The file is read-only at first; editing starts only after the read view appears.
        user.await("the slide shown", () -> AppDriver.find(user.top().getWindow().getDecorView(), BrowserPgView.class) != null);
        user.tap("Edit");
        user.await("the slides' list", () -> EditSlidesTest.outline(user.top()) != null);

        // Child 1 is the second slide's thumbnail, and a long click on it opens its menu with Add
        // note.
        EditSlidesTest.outline(user.top()).getChildAt(1).performLongClick();
        user.tap("Add note");
        // The note text goes into the dialog's field, which carries the platform's edit id.
        user.type(android.R.id.edit, "Mind the time");
        user.tap("OK");
        user.tap("Save");
        try (HSLFSlideShow saved = new HSLFSlideShow(new FileInputStream(file))) {
            // The first slide was left alone, so it must still have no notes object at all.
            assertEquals(null, saved.getSlides().get(0).getNotes());
            assertEquals("Mind the time", HSLFTextParagraph.getText(saved.getSlides().get(1).getNotes().getTextParagraphs().get(0)));
        }
    }
}
