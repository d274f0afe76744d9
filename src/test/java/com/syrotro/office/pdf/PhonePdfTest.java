/*
 * Opens the outlined three-page guide in the phone PDF activity and walks its features. Screenshot
 * pixels, drawn with native graphics, prove page 1 is rendered. Drags reach page 3, and the
 * thumbnails and outline jump back. The file-info dialog shows the name and path, and backing out
 * to Recent lists the file. open is shared with the print, share and failure tests. PDFView's page
 * indexes are zero-based, while the label is one-based.
 */
package com.syrotro.office.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.syrotro.office.AppDriver;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.pdf.multiprocess.PDFPhoneActivity0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the phone, a PDF tapped in the Open tab's folder list opens in the PDF window through
 * DispatchActivity and the frame service.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhonePdfTest {

    private final TabletUser user = new TabletUser();

    /** Starts the phone UI and taps the PDF (put in Download) in the Open tab's folder list. */
    static void open(TabletUser user, String name) {
        // The qualifiers are set before launch so the app inflates phone resources.
        RuntimeEnvironment.setQualifiers(AppDriver.qualifiers("phone"));
        AppDriver.selectUi("phone");
        user.driver.launch();
        // Accepts the privacy prompt; the settle lets it close before the next step.
        user.driver.clickId(R.id.btn_privacy_true);
        user.driver.settle(Duration.ofSeconds(1));
        // The frame service is served before the file is tapped, because opening the document goes
        // through it.
        user.driver.serveFrameService();
        user.tap("Open");
        user.tap("Phone");
        user.tap("Download");
        // Waits until the folder listing shows the file before tapping it.
        user.await(name, true);
        user.tap(name);
    }

    @Test
    public void viewPagesThumbnailsOutlineAndRecent() throws Exception {
        File guide = PdfFiles.withOutline("Download/guide.pdf");
        open(user, "guide.pdf");
        assertEquals(PDFPhoneActivity0.class, user.driver.top().getClass());
        PDFView pdf = user.driver.view(R.id.yozo_pdf_view);
        assertEquals(3, pdf.getPageCount());
        assertEquals("guide.pdf", ((TextView) user.driver.view(R.id.tv_pdf_title_name)).getText().toString());
        File png = new File("target/pdf-phone.png");
        user.driver.screenshot(png);
        byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
        Bitmap shot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int[] at = new int[2];
        pdf.getLocationInWindow(at);
        int dark = 0;
        int white = 0;
        // Scans the top half of the view, every second pixel both ways, across the full screenshot
        // width. A pixel counts as dark ink when its red channel is below 64, and as page when it
        // is exactly white.
        for (int y = at[1]; y < at[1] + pdf.getHeight() / 2; y += 2) {
            for (int x = 0; x < shot.getWidth(); x += 2) {
                dark += Color.red(shot.getPixel(x, y)) < 64 ? 1 : 0;
                white += shot.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        // For example, 200 dark pixels need more than 2000 white ones. A blank page fails the
        // first bound and a mostly dark area fails the second.
        assertTrue("page 1 is drawn: dark text on white", dark > 100 && white > 10 * dark);

        // Up to ten upward drags of half the view height are made, until the page index reaches 2,
        // the third page. follow lets each scroll finish before the check.
        for (int i = 0; i < 10 && pdf.getCurrentPage() < 2; i++) {
            PdfFiles.drag(pdf, -pdf.getHeight() / 2);
            user.driver.follow();
        }
        assertEquals(2, pdf.getCurrentPage());
        // The label is one-based, so index 2 reads "3/3".
        assertEquals("3/3", ((TextView) user.driver.top().findViewById(R.id.yozo_pdf_page_number)).getText().toString());

        user.driver.clickId(R.id.tab_thumbnail);
        user.driver.waitFor(Duration.ofMillis(500));
        RecyclerView thumbnails = user.driver.view(R.id.pdf_phone_prev);
        assertEquals(3, thumbnails.getAdapter().getItemCount());
        for (int page = 0; page < 3; page++) {
            // This needs a bound holder for each of the three rows, because
            // findViewHolderForAdapterPosition returns null otherwise.
            ImageView thumbnail = thumbnails.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.iv_page);
            assertTrue("thumbnail of page " + (page + 1), thumbnail.getDrawable() instanceof BitmapDrawable);
        }
        thumbnails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_page).performClick();
        user.driver.follow();
        assertEquals(0, pdf.getCurrentPage());

        user.driver.clickId(R.id.tab_catelogue);
        assertTrue(user.driver.visibleTexts().containsAll(List.of("Part One", "Part Two")));
        user.tap("Part Two");
        assertEquals(1, pdf.getCurrentPage());

        PdfFiles.tap(pdf);
        user.driver.waitFor(Duration.ofSeconds(1));
        user.tap(user.text(R.string.yozo_ui_pdf_file_info));
        // The name appears split into "guide" and "pdf", next to the full path.
        assertTrue(user.driver.visibleTexts().containsAll(List.of("guide", "pdf", guide.getPath())));
        List<View> windows = user.driver.windows();
        View dialog = windows.get(windows.size() - 1);
        // A down and an up of Back go to the dialog's own window, the newest one, so only the
        // dialog handles it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // At most four backs are sent to reach a screen that shows Recent, stopping as soon as it
        // is visible.
        for (int i = 0; i < 4 && !user.driver.visibleTexts().contains("Recent"); i++) {
            user.driver.back();
        }
        user.tap("Recent");
        user.await("guide.pdf", true);
    }
}
