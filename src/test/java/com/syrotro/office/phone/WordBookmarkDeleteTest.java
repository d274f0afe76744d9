/*
 * Writes a docx whose first paragraph wraps "Results" in a bookmark named results with id 1, opens
 * it in edit mode and shows the View page's bookmark list. The row holding the name is swiped left
 * with raw MotionEvents sent to its root view. The delete button, the first view inside the row's
 * first child, must then be shown, and it is clicked. Afterwards the live POI model must have no
 * bookmark start or end in the paragraph, the list shows its empty message, and the saved file has
 * no bookmark start.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;

/**
 * Deleting a bookmark in Word on the phone: in the View page's bookmark list, a row swiped to the
 * left shows its delete button, which takes the bookmark out of the document; the saved file has
 * none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordBookmarkDeleteTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void swipedBookmarkIsDeleted() throws Exception {
        File file = PhoneUser.storage("Documents/marked.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            XWPFParagraph p = doc.createParagraph();
            // The start and end share id 1, which pairs them into one bookmark around the run.
            CTBookmark mark = p.getCTP().addNewBookmarkStart();
            mark.setName("results");
            mark.setId(BigInteger.ONE);
            p.createRun().setText("Results");
            p.getCTP().addNewBookmarkEnd().setId(BigInteger.ONE);
            doc.write(out);
        }
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("View");
        user.tap("Bookmarks");

        // the row swiped 300 pixels to the left
        View row = (View) user.find("results").getParent();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The swipe starts at the row's vertical middle, 20 pixels in from its right edge, in
        // window coordinates.
        float y = at[1] + row.getHeight() / 2f, x = at[0] + row.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        // The events go to the root view because their coordinates are window-relative, and from
        // there they are routed down to the row.
        View decor = row.getRootView();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 30 pixels and 10 ms apart, end 300 pixels left of the start at 100 ms; the up
        // follows at 120 ms at the same point.
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x - 30 * i, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        user.driver.follow();
        // The delete button is found by position: the first child of the row's first child.
        ImageView delete = (ImageView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
        assertTrue(delete.isShown());
        delete.performClick();
        user.driver.follow();

        XWPFDocument model = WordEditTest.model(view);
        assertEquals(0, model.getParagraphs().get(0).getCTP().sizeOfBookmarkStartArray());
        assertEquals(0, model.getParagraphs().get(0).getCTP().sizeOfBookmarkEndArray());
        // With its only bookmark gone, the list shows the no-bookmark message.
        user.see(user.driver.top().getString(R.string.yozo_ui_wp_no_bookmark));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            assertEquals(0, saved.getParagraphs().get(0).getCTP().sizeOfBookmarkStartArray());
        }
    }
}
