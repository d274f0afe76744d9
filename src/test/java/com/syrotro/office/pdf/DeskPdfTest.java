/*
 * Opens a three-page PDF with an outline from the desk's file list and drives its window through
 * the View menu: thumbnails, outline, search and zoom. The page indicator "n / 3" is checked after
 * each step, and each step starts from the page the one before left. Thumbnail position 2 opens
 * page 3, outline entry "Part Two" opens page 2, and the search for CHARLIE finds one match,
 * counted "1/1", on page 3. The zoom-in button then sets the view's zoom to 1.1, shown as 110%.
 */
package com.syrotro.office.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.pdfdesk.multiprocess.PDFDeskActivity0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the desk, the PDF window's View menu shows thumbnails and the outline, each jumping to its
 * page, searches the text and zooms.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskPdfTest {

    private final TabletUser user = new TabletUser();

    /** Taps the file in the list on top, which the UI's router hands to the document door (DispatchActivity). */
    static void open(TabletUser user, File file) {
        user.driver.click(file.getName());
        // Settling for a second lets the router start the PDF window before callers check the top
        // activity.
        user.driver.settle(Duration.ofSeconds(1));
    }

    @Test
    public void thumbnailsOutlineSearchAndZoom() throws Exception {
        File guide = PdfFiles.withOutline("Documents/guide.pdf");
        TxtFiles.deskAllDocuments(user);

        open(user, guide);
        assertEquals(PDFDeskActivity0.class, user.driver.top().getClass());
        user.await("1 / 3", true);
        PDFView pdf = user.driver.view(R.id.yozo_pdf_view);
        assertTrue(user.driver.visibleTexts().contains("guide.pdf"));

        user.tap(user.text(R.string.yozo_ui_desk_pdf_main_menu_item_text_lookover));
        user.tap(user.text(R.string.yozo_ui_pdf_thumbnail));
        // The thumbnail list is the side view's first child and is found by position rather than
        // by id.
        RecyclerView thumbnails = (RecyclerView) ((android.view.ViewGroup) user.driver.view(R.id.yozo_pdf_side_view)).getChildAt(0);
        assertEquals(3, thumbnails.getAdapter().getItemCount());
        // Adapter positions count from 0, so position 2 is the third page.
        thumbnails.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_page).performClick();
        user.await("3 / 3", true);

        user.tap(user.text(R.string.yozo_ui_pdf_catalogue));
        assertTrue(user.driver.visibleTexts().containsAll(List.of("Part One", "Part Two")));
        user.tap("Part Two");
        user.await("2 / 3", true);

        user.tap(user.text(R.string.yozo_ui_pdf_search));
        ((EditText) user.driver.view(R.id.yozoPdfSearchText)).setText("CHARLIE");
        user.driver.clickId(R.id.yozoPdfSearchBtn);
        user.await("1/1", true);
        user.await("3 / 3", true);

        user.driver.clickId(R.id.yozo_ui_app_frame_zoom_increase_button);
        assertEquals(1.1f, pdf.getZoom(), 0.001f);
        assertTrue(user.driver.visibleTexts().contains("110%"));
    }
}
