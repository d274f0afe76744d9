package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Word on the phone: the tapped picture's object menu copies it, and its Paste puts a second
 * picture beside it; Cut takes one away; the saved file holds two pictures, then one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordPictureMenuTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theMenuCopiesPastesAndCutsThePicture() throws Exception {
        WordControl view = WordEditTest.openWithPicture(user, 40, 30);

        tapPicture(view, 0);
        user.tap("Copy");
        tapPicture(view, 0);
        user.tap("Paste");
        assertEquals(2, PhoneUser.drawnPictures(view, 40).size());
        assertEquals(2, savedPictures());

        tapPicture(view, 1);
        user.tap("Cut");
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());
        assertEquals(1, savedPictures());
    }

    /** Taps the drawn picture of the place, which shows its menu. */
    private void tapPicture(WordControl view, int place) {
        RectF picture = PhoneUser.drawnPictures(view, 40).get(place);
        WordEditTest.press(user, view, picture.centerX(), picture.centerY(), 50);
    }

    /** Saves; the pictures of the saved file's title. */
    private int savedPictures() throws Exception {
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            return saved.getParagraphs().get(0).getRuns().stream().mapToInt((XWPFRun run) -> run.getEmbeddedPictures().size()).sum();
        }
    }
}
