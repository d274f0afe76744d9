package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Sheets on the phone: the File page's export as pictures draws the sheet's used area into a PNG
 * that the preview dialog saves to the pictures folder and shares with the mail app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetExportPictureTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theSheetIsSavedAndSharedAsAPicture() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        SheetWindowTest.openToEdit(user, "sums.xlsx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_ss_option_id_export_image_by_page);
        String loaded = user.top().getString(R.string.yozo_ui_loaded_all);
        user.await("the pictures drawn", () -> loaded.equals(ShadowToast.getTextOfLatestToast()));
        user.tapId(R.id.rll_export_ss_long_picture_save_layout);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        user.await("the picture", () -> folder.listFiles() != null && folder.listFiles().length == 1);
        File saved = folder.listFiles()[0];
        assertTrue(saved.getName(), saved.getName().startsWith("sums_Sums") && saved.getName().endsWith(".png"));
        // the headers and the four cells of row 1, at half the window's zoom
        Bitmap picture = WordPicturesTest.read(saved);
        assertTrue("the cells' text", WordPicturesTest.dark(picture) > 5);

        assertEquals(1, WordPicturesTest.shareByMail(user, R.id.rll_export_ss_long_picture_share_layout,
                R.id.ss_rl_longPic_share_email).size());
    }
}
