/*
 * Drives the minipad UI through the test user, which makes a three-page PDF locked with the known
 * password, sets up the documents folder and opens the file in the pad's PDF activity. A wrong
 * password keeps the password prompt up, shows a retry toast and loads zero pages. The right
 * password loads all three pages and leaves only the activity's own window. The typing helper
 * finds the prompt's text field by searching the last window's view tree depth-first.
 */
package com.syrotro.office.pdf;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.barteksc.pdfviewer.PDFView;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.pdfdesk.multiprocess.PDFPadActivity0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the minipad, a protected PDF asks for its password, refuses a wrong one and opens with the
 * right one, its page uncovered.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadPdfTest {

    /**
     * Each test gets its own user, so the driver and its window list start fresh.
     */
    private final TabletUser user = new TabletUser();

    @Test
    public void wrongPasswordIsRefusedTheRightOneOpens() throws Exception {
        File locked = PdfFiles.withPassword("Documents/locked.pdf");
        TxtFiles.minipadDocuments(user);

        DeskPdfTest.open(user, locked);
        assertEquals(PDFPadActivity0.class, user.driver.top().getClass());
        // The prompt must be on screen before typing, because typePassword writes into whichever
        // window is last.
        user.await(user.text(R.string.a0000_password_1), true);
        typePassword("nope");
        // After the wrong try the same prompt title is awaited again, instead of an opened page.
        user.await(user.text(R.string.a0000_password_1), true);
        assertEquals(user.text(R.string.yozo_pdf_open_again), ShadowToast.getTextOfLatestToast());
        PDFView pdf = user.driver.view(R.id.yozo_pdf_view);
        // Nothing is loaded yet. The same PDFView is checked again after the right password, so
        // the successful open happens in this view.
        assertEquals(0, pdf.getPageCount());

        typePassword(PdfFiles.PASSWORD);
        // This is the page indicator with page one of three shown.
        user.await("1 / 3", true);
        assertEquals(3, pdf.getPageCount());
        // no loading dialog of the tries is left over the page
        assertEquals(List.of(user.driver.top().getWindow().getDecorView()), user.driver.windows());
    }

    /** Types the password into the dialog on top and taps OK. */
    private void typePassword(String password) {
        // The password dialog is taken to be the newest window, the last entry of the driver's
        // list.
        List<View> windows = user.driver.windows();
        editText(windows.get(windows.size() - 1)).setText(password);
        user.tap(user.text(R.string.a0000_ok));
    }

    /**
     * Searches depth-first and returns the first EditText under view, or null when there is none.
     * The loop condition doubles as the ViewGroup check, so a leaf that is not an EditText skips
     * the loop.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
