package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * On the phone, Export one picture a page in a Word window's file page saves a PNG of each page, as
 * the window draws it, to the pictures folder; share then sends them to the mail app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordPicturesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void eachPageIsSavedAsAPicture() throws Exception {
        WordEditTest.open(user, WordPdfTest.putNotes().getName());
        user.tap("File");
        user.tapId(R.id.yozo_ui_wp_option_id_export_page_images);
        user.tapId(R.id.rll_export_long_picture_save_layout);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        user.await("the pictures", () -> folder.listFiles() != null && folder.listFiles().length == 2);
        File[] pictures = folder.listFiles();
        Arrays.sort(pictures);
        for (File picture : pictures) {
            assertTrue(picture.getName(), picture.getName().startsWith("notes") && picture.getName().endsWith(".png"));
            Bitmap page = read(picture);
            assertEquals("a white page", 0xffffff, page.getPixel(0, 0) & 0xffffff);
            assertTrue("the page's text", dark(page) > 50);
        }

        assertEquals(2, shareByMail(user, R.id.rll_export_long_picture_share_layout, R.id.rl_longPic_share_email).size());
    }

    /** The count of dark pixels (every second one of every second row) of the picture. */
    static int dark(Bitmap picture) {
        int dark = 0;
        for (int y = 0; y < picture.getHeight(); y += 2) {
            for (int x = 0; x < picture.getWidth(); x += 2) {
                dark += (picture.getPixel(x, y) & 0xff) < 100 ? 1 : 0;
            }
        }
        return dark;
    }

    /** Taps the preview's share button and its mail item; returns the pictures sent to the mail app. */
    static List<Uri> shareByMail(PhoneUser user, int share, int mailItem) {
        ComponentName mail = PhoneUser.installShareApp("com.android.email", "Mail");
        user.tapId(share);
        user.tapId(mailItem);
        user.await("the share sheet", () -> !user.driver.external.isEmpty());
        Intent send = user.driver.external.get(user.driver.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(mail, send.getComponent());
        return send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    static Bitmap read(File picture) throws Exception {
        byte[] png = java.nio.file.Files.readAllBytes(picture.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
