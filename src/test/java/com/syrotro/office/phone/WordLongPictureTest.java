package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Environment;

import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the phone, Export as a long picture in a Word window's file page, once the window's pages are
 * laid out, saves one PNG of the pages one under another to the pictures folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordLongPictureTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void pagesAreSavedAsOneLongPicture() throws Exception {
        WordEditTest.open(user, WordPdfTest.putNotes().getName());
        user.tap("File");
        user.tapId(R.id.yozo_ui_wp_option_id_export_image);
        user.tapId(R.id.rll_export_long_picture_save_layout);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        user.await("the picture", () -> folder.listFiles() != null && folder.listFiles().length == 1);
        // two 612 x 792 point pages, twice their size, one under the other
        Bitmap picture = WordPicturesTest.read(folder.listFiles()[0]);
        assertEquals(1224, picture.getWidth());
        assertEquals(2 * 1584, picture.getHeight());
    }
}
