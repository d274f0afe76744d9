/*
 * Builds two documents with POI, notes.docx with 70 paragraphs and talk.pptx with three text
 * slides, and opens each in its desk window through DeskDocumentViewTest.open. It then exports
 * pictures from the window's File tab and waits for them in the public Pictures folder. Each round
 * checks the count of files, their names, a long picture's height or the dark pixels in them, and
 * deletes what it found, so the next round's count starts from an empty folder. The helpers wait
 * for a picture list, read the scale at which a list draws, decode a saved PNG and count its dark
 * pixels.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.view.SlideView;
import emo.wp.control.WordControl;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * On the desk, the Word window's File tab saves a picture of each page picked (its grid one column
 * wider at the plus), and one long picture of all pages, to the pictures folder; the slides
 * window's one long picture of the slides chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskExportPicturesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void pagesAndLongPictureAreSaved() throws Exception {
        File notes = new File(AppDriver.storageDir().toFile(), "Documents/notes.docx");
        notes.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(notes)) {
            // Seventy paragraphs fill two pages, which the page grid and the long picture's height
            // both bear out.
            for (int i = 1; i <= 70; i++) {
                doc.createParagraph().createRun().setText("Note number " + i);
            }
            doc.write(out);
        }
        File talk = new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(talk)) {
            for (int i = 1; i <= 3; i++) {
                XSLFTextBox title = show.createSlide().createTextBox();
                title.setAnchor(new Rectangle2D.Double(100, 80, 400, 60));
                title.setText("Slide " + i);
            }
            show.write(out);
        }
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "notes.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_export_page_image);
        // Waits for both pages to be listed and drawn as children, so getChildAt(0) and
        // getChildAt(1) below are not null.
        RecyclerView pages = pictures(R.id.rv, 2, 2);
        // the plus below the grid shows the pages in one column more
        user.tapId(R.id.increase);
        // After the plus the grid's layout manager has a span count of 4, one more than before.
        assertEquals(4, ((GridLayoutManager) pages.getLayoutManager()).getSpanCount());
        // The label under the grid is the span_count string formatted with the same count.
        assertEquals(user.driver.top().getString(R.string.span_count, 4), ((android.widget.TextView) user.driver.view(R.id.span)).getText().toString());
        // Clicking the first two items picks both pages, so two PNG files are expected.
        pages.getChildAt(0).performClick();
        pages.getChildAt(1).performClick();
        user.tapId(R.id.saveBtn);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Polls until exactly two files exist; the folder starts empty.
        StandIn.await(() -> folder.list() != null && folder.list().length == 2);
        for (File page : folder.listFiles()) {
            assertTrue(page.getName(), page.getName().startsWith("notes.docx_") && page.getName().endsWith(".png"));
            // More than 50 dark pixels among those sampled means the page's text was drawn into
            // the picture.
            assertTrue("the page's text", dark(read(page)) > 50);
            // Each file is removed so the next export's count is not inflated.
            page.delete();
        }
        // the first page unpicked, then all picked: both are saved
        pages.getChildAt(0).performClick();
        user.tapId(R.id.all_sel_tv);
        user.tapId(R.id.saveBtn);
        StandIn.await(() -> folder.list() != null && folder.list().length == 2);
        for (File page : folder.listFiles()) {
            page.delete();
        }
        // Leaves the page-picture screen so the long-picture entry of the File tab can be tapped.
        user.tapId(R.id.back_tv);

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_export_long_image);
        user.tapId(R.id.saveBtn);
        StandIn.await(() -> folder.list() != null && folder.list().length == 1);
        File[] saved = folder.listFiles();
        assertTrue(Arrays.toString(saved), saved[0].getName().endsWith("_longPic.png"));
        Bitmap longPicture = read(saved[0]);
        // Two pages at 1200 + 10 each give 2 × 1210 = 2420 pixels.
        assertEquals(2 * (1200 + 10), longPicture.getHeight());
        assertTrue("the pages' text", dark(longPicture) > 100);
        saved[0].delete();

        // a long picture of the first and third of three slides
        user.tapId(R.id.yozo_ui_title_back);
        // Closes the Word window and waits for the desk's main page before opening the
        // presentation.
        user.driver.back();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_pg_file_export_long_image);
        // All three slides must be listed, but only one drawn child is needed before going on.
        RecyclerView slides = pictures(R.id.yozo_ui_pg_recycle, 3, 1);
        // the plus zooms the list to 110%: its pictures drawn 1.1 times as big as before
        float before = drawnScale(slides);
        user.tapId(R.id.yozo_ui_export_pict_add_scale);
        // Gives the zoom half a second to take effect before the list is drawn again.
        user.driver.waitFor(java.time.Duration.ofMillis(500));
        // Comparing the ratio of two scales, within 0.01, makes the check independent of the
        // list's starting scale.
        assertEquals(1.1f, drawnScale(slides) / before, 0.01f);
        user.tapId(R.id.yozo_ui_export_select_range);
        RecyclerView choice = user.driver.view(R.id.yozo_ui_select_slide_recycle);
        // Children 0 and 2 of the range list are the first and third slides.
        choice.getChildAt(0).performClick();
        choice.getChildAt(2).performClick();
        user.tapId(R.id.yozo_ui_select_pg_page_ok);
        user.tapId(R.id.saveBtn);
        StandIn.await(() -> folder.list() != null && folder.list().length == 1);
        // Two slides at 550 + 10 each give 2 × 560 = 1120 pixels.
        assertEquals(2 * (550 + 10), read(folder.listFiles()[0]).getHeight());
    }

    /** The shown list with the id, once it lists the count of pictures drawn and shows at least so many. */
    private RecyclerView pictures(int id, int count, int shown) {
        RecyclerView list = user.driver.view(id);
        StandIn.await(() -> {
            // follow is called on every poll, so each check sees the list as it stands after the
            // app's latest steps.
            user.driver.follow();
            return list.getAdapter().getItemCount() == count && list.getChildCount() >= shown;
        });
        return list;
    }

    /** The scale of the canvas on which the list draws its first picture. */
    private static float drawnScale(RecyclerView list) {
        // Holds the canvas matrix; index 0 is the horizontal scale, and it stays 0 until a bitmap
        // is drawn.
        float[] matrix = new float[9];
        list.draw(new android.graphics.Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, android.graphics.Rect src, android.graphics.Rect dst, android.graphics.Paint paint) {
                // Only the first drawBitmap call records the matrix, because matrix[0] is no
                // longer 0 afterwards. No super call is made, so nothing is painted.
                if (matrix[0] == 0) {
                    getMatrix().getValues(matrix);
                }
            }
        });
        // Returns 0 if the list drew no bitmap at all.
        return matrix[0];
    }

    static Bitmap read(File picture) throws Exception {
        byte[] png = java.nio.file.Files.readAllBytes(picture.toPath());
        // BitmapFactory returns null when the bytes are not an image it can decode.
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static int dark(Bitmap picture) {
        int dark = 0;
        // Samples every second pixel in both directions, a quarter of the picture. A pixel counts
        // as dark when its low byte, the blue channel of ARGB, is below 100.
        for (int y = 0; y < picture.getHeight(); y += 2) {
            for (int x = 0; x < picture.getWidth(); x += 2) {
                dark += (picture.getPixel(x, y) & 0xff) < 100 ? 1 : 0;
            }
        }
        return dark;
    }
}
