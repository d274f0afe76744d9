package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.DimensionUtil;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Word on the desk: the window opens the document for editing with its Home tab; the keyboard types
 * at the tapped caret, a long press selects a word, which the Home tab's bold, font size (its
 * pop-up's list) and centre format in POI's model; the title bar's undo and redo take the centre
 * back and make it again; File's save writes it all into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordEditTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void homeTabFormatsTheSelectedWord() throws Exception {
        File file = putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        // an opened document is edited from its Home tab
        View bold = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_bold);
        StandIn.await(() -> bold != null && bold.isShown());

        press(user, word, 400, 8 + 72 + 8, 50);
        InputConnection keyboard = word.onCreateInputConnection(new EditorInfo());
        keyboard.commitText(" 2026", 1);
        assertEquals("Quarterly report 2026", model.getParagraphs().get(0).getText());

        // a long press selects "Sales"
        press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        assertEquals(22, word.getSelectionStart());
        assertEquals(27, word.getSelectionEnd());
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_bold);
        fontSize(user, 20);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_para_hor_align_center);

        XWPFParagraph sales = formatted(model, 20);
        // and the view draws the word so
        Paint drawn = drawn(word, "Sales");
        assertTrue(drawn.getTypeface().isBold());
        assertEquals(20, drawn.getTextSize(), 0);

        tapEnabled(user, R.id.yozo_ui_app_frame_toolbar_undo);
        assertEquals(ParagraphAlignment.LEFT, sales.getAlignment());
        tapEnabled(user, R.id.yozo_ui_app_frame_toolbar_redo);
        assertEquals(ParagraphAlignment.CENTER, sales.getAlignment());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> saved(file, p -> p.getAlignment() == ParagraphAlignment.CENTER));
        assertTrue(saved(file, p -> p.getRuns().get(0).isBold() && p.getRuns().get(0).getFontSizeAsDouble() == 20
                && p.getDocument().getParagraphs().get(0).getText().equals("Quarterly report 2026")));
    }

    /** Picks the size from the Home tab's font size pop-up, its list scrolled down to it. */
    public static void fontSize(TabletUser user, int size) {
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_size);
        androidx.recyclerview.widget.RecyclerView sizes = user.driver.view(R.id.yozo_ui_popup_font_size_recyclerview);
        sizes.scrollToPosition(size);
        user.driver.settle(Duration.ofMillis(300));
        user.tap(String.valueOf(size));
    }

    /** The paint of the last text the view draws that starts with the given one. */
    public static Paint drawn(WordControl word, String start) {
        Paint[] drawn = new Paint[1];
        word.draw(new Canvas(Bitmap.createBitmap(word.getWidth(), word.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = text.startsWith(start) ? new Paint(paint) : drawn[0];
                super.drawText(text, x, y, paint);
            }
        });
        return drawn[0];
    }

    /** Taps the title bar's button once it is shown and enabled. */
    public static void tapEnabled(TabletUser user, int id) {
        View button = user.driver.top().findViewById(id);
        StandIn.await(() -> button.isShown() && button.isEnabled());
        user.tapId(id);
    }

    /** Asserts that "Sales" is a bold run of the size in a centred second paragraph; returns the paragraph. */
    public static XWPFParagraph formatted(XWPFDocument model, double size) {
        XWPFParagraph sales = model.getParagraphs().get(1);
        XWPFRun run = sales.getRuns().get(0);
        assertEquals("Sales", run.text());
        assertTrue(run.isBold());
        assertEquals(size, run.getFontSizeAsDouble(), 0);
        assertEquals(ParagraphAlignment.CENTER, sales.getAlignment());
        return sales;
    }

    /** Puts Documents/report.docx, the paragraphs "Quarterly report" and "Sales grew.", on the device. */
    public static File putReport() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/report.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Quarterly report");
            doc.createParagraph().createRun().setText("Sales grew.");
            doc.write(out);
        }
        return file;
    }

    /** Whether the saved file's second paragraph passes the check (false while it is being written). */
    public static boolean saved(File file, java.util.function.Predicate<XWPFParagraph> check) {
        try (FileInputStream in = new FileInputStream(file); XWPFDocument back = new XWPFDocument(in)) {
            return check.test(back.getParagraphs().get(1));
        } catch (Exception e) {
            return false;
        }
    }

    /** A finger held (ms) on the point of the first page, in points from its top left corner. */
    public static void press(TabletUser user, WordControl view, float x, float y, long time) {
        float scale = DimensionUtil.density * view.getZoom();
        float left = Math.max(0, (view.getWidth() / scale - view.getPageSetup()[0]) / 2);
        float px = (left + x) * scale - view.getScrollX();
        float py = y * scale - view.getScrollY();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        View decor = view.getRootView();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + px, at[1] + py, 0));
        user.driver.waitFor(Duration.ofMillis(time));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + time, MotionEvent.ACTION_UP, at[0] + px, at[1] + py, 0));
        user.driver.waitFor(Duration.ofMillis(100));
    }
}
