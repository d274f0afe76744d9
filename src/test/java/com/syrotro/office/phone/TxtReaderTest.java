/*
 * Walks the text reader in one long test. Files are written with TxtFiles in UTF-8 and GBK, plus
 * an empty file, and each is opened from Open, Phone, Documents through user.readTxt. The TxtModel
 * and TxtScrollView taken from the reader give page tops, heights and line counts, which turn
 * screen positions into line indexes for drags, long presses and the clipboard checks. Steps build
 * on each other's state: the bigger font changes the layout that the selection arithmetic uses,
 * and each reader is closed before the next file is read. Screenshots of the UTF-8 and GBK pages
 * are written under target.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.syrotro.office.AppDriver;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.txtreader.TxtModel;
import com.syrotro.txtreader.TxtScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the phone, text files tapped in the file list open in the reader window, UTF-8 and GBK alike;
 * the pages follow each other, a bigger font gives more pages, a line selected and copied is on the
 * clipboard, the page view numbers the pages, the file info tells where the file is, an empty file
 * opens, and the files read are in Recent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TxtReaderTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void readUtf8AndGbkFilesPageByPage() throws Exception {
        List<String> utf8 = TxtFiles.lines("Grüße – UTF-8", 200);
        List<String> gbk = TxtFiles.lines("中文文本", 120);
        TxtFiles.put("Documents/utf8.txt", utf8, "UTF-8");
        TxtFiles.put("Documents/gbk.txt", gbk, "GBK");
        // The file just put is deleted and then created anew with createNewFile, leaving empty.txt
        // at zero bytes.
        TxtFiles.put("Documents/empty.txt", List.of(), "UTF-8").delete();
        new File(AppDriver.storageDir().toFile(), "Documents/empty.txt").createNewFile();
        user.start();
        user.driver.serveFrameService();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");

        Activity reader = user.readTxt("utf8.txt");
        user.driver.screenshot(new File("target/txt-phone-utf8.png"));
        assertTrue(user.texts().contains("utf8.txt"));
        TxtModel model = TxtFiles.model(reader);
        List<String> first = TxtFiles.page(reader, 0);
        // The first page must hold the file's opening lines in order, and its size is then the
        // index of the first line on page 1.
        assertEquals(utf8.subList(0, first.size()), first);
        TxtScrollView view = TxtFiles.view(reader);
        // Dragging up by page 1's top plus 40 pixels scrolls past the page boundary, so page 1
        // becomes current.
        TxtFiles.dragUp(user.driver, view, (int) model.getPage(1).getTop() + 40);
        assertEquals(1, model.getCurrentPageIndex());
        assertEquals(utf8.get(first.size()), TxtFiles.page(reader, 1).get(0));

        int pages = model.getPageCount();
        // Tapping the middle of the view brings up the reader's menu, where A+ is found.
        TxtFiles.tapMiddle(user.driver, view);
        user.tap("A+");
        user.await("a bigger font", () -> model.getPageCount() > pages);
        user.driver.waitFor(Duration.ofSeconds(1));    // the relaid pages' scroll runs after the count grows

        // Line height is page 0's height over its maximum line count; for example, a page 1200
        // pixels high holding 30 lines gives 40 pixels per line.
        float lineHeight = model.getPage(0).getHeight() / model.getPage(0).getMaxLine();
        // The line at the view's vertical middle is the scroll offset plus half the view height,
        // divided by the line height and truncated. The long press below is made at that height,
        // so this is the line selected and copied.
        int line = (int) ((view.getScrollY() + view.getHeight() / 2f) / lineHeight);
        TxtFiles.longPress(user.driver, view, 100, view.getHeight() / 2f);
        user.tap(user.top().getString(com.syrotro.office.home.ui.R.string.yozo_ui_txt_copy));
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(utf8.get(line), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // a line pressed and dragged to the line above: both lines selected
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Waiting past the long-press timeout makes the down a long press, so the move that
        // follows extends the selection instead of scrolling.
        user.driver.waitFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The move and the up go one line height higher, onto the line above, so the copied text
        // is that line and the pressed one joined by a newline.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y - lineHeight, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, y - lineHeight, 0));
        user.driver.follow();
        user.tap(user.top().getString(com.syrotro.office.home.ui.R.string.yozo_ui_txt_copy));
        assertEquals(utf8.get(line - 1) + "\n" + utf8.get(line), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        user.tap("Page view");
        // In page view the pages get margins, so page 1 starts below page 0's bottom instead of
        // right after it.
        user.await("the pages laid out with margins", () -> model.getPage(0).getTop() == 0
                && model.getPage(1).getTop() > model.getPage(0).getHeight());
        user.rest(500);
        // The distance is measured from the current scroll (page 1's top minus scrollY, plus 40),
        // so the view lands inside page 1 and the counter reads 2 of the total.
        TxtFiles.dragUp(user.driver, view, (int) (model.getPage(1).getTop() - view.getScrollY()) + 40);
        user.see("2/" + model.getPageCount());

        TxtFiles.tapMiddle(user.driver, view);
        user.tap("File info");
        // File info shows the file's full path on storage; the dialog is then dismissed directly
        // through ShadowDialog.
        user.see(PhoneUser.storage("Documents/utf8.txt").getPath());
        ShadowDialog.getLatestDialog().dismiss();
        user.tap("Close");
        reader = user.readTxt("gbk.txt");
        user.driver.screenshot(new File("target/txt-phone-gbk.png"));
        // The first ten lines are enough to show that the GBK bytes were decoded to the same
        // characters that were written.
        assertEquals(gbk.subList(0, 10), TxtFiles.page(reader, 0).subList(0, 10));
        user.tap("Close");

        reader = user.readTxt("empty.txt");
        // An empty file still lays out as one page.
        assertEquals(1, TxtFiles.model(reader).getPageCount());
        user.tap("Close");
        user.driver.back();
        user.driver.back();
        user.tab("Recent");
        // The three files read are expected in Recent, named here newest first.
        user.seeDocuments("empty.txt", "gbk.txt", "utf8.txt");
    }
}
