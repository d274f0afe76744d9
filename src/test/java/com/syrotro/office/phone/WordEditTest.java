package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Word on the phone: in edit mode the keyboard types and deletes at the caret in POI's runs, and
 * the edit panel's bold, size and colour (the actions it sends) format the text typed next at the
 * caret, or a word a long press selects; a backspace at a paragraph's start joins the paragraphs,
 * Enter splits them; the undo and redo buttons take edits back and make them again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordEditTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void typingDeletingAndFormattingGoIntoTheRuns() throws Exception {
        WordControl view = open(user);
        XWPFDocument model = model(view);
        // the switch to edit mode's selection message carries its event, so it does not fail
        SlidesWindowTest.assertNoFailedMessage(() -> {
            user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
            user.driver.settle(java.time.Duration.ofSeconds(1));
        });
        InputConnection keyboard = tapEndOfTitle(user, view);
        keyboard.commitText(" 2025", 1);
        keyboard.deleteSurroundingText(2, 0);
        assertEquals("Quarterly report 20", model.getParagraphs().get(0).getText());

        // the Home page's bold, and what the edit panel sends for 28 pt, red; then the next word typed takes them
        user.tapId(R.id.yozo_ui_wp_option_id_font_bold);
        AppFrameActivityAbstract window = (AppFrameActivityAbstract) user.top();
        window.performAction(124, 28f);
        window.performAction(58, Color.RED);
        keyboard.commitText("26", 1);
        List<XWPFRun> runs = model.getParagraphs().get(0).getRuns();
        XWPFRun typed = runs.get(runs.size() - 1);
        assertEquals("26", typed.text());
        assertTrue(typed.isBold());
        assertEquals(28, typed.getFontSizeAsDouble(), 0);
        assertEquals("FF0000", typed.getColor());
        assertEquals("Quarterly report 2026", model.getParagraphs().get(0).getText());
        List<Paint> paints = new ArrayList<>();
        List<String> texts = drawn(view, paints);
        Paint paint = paints.get(texts.indexOf("26"));
        assertTrue(paint.getTypeface().isBold());
        assertEquals(28, paint.getTextSize(), 0);
        assertEquals(Color.RED, paint.getColor());

        // a backspace at a paragraph's start joins it to the one before,
        keyboard.commitText(" ", 1);
        tap(user, view, 0, 100 + 24 + 14);
        keyboard.deleteSurroundingText(1, 0);
        assertEquals(1, model.getParagraphs().size());
        assertEquals("Quarterly report 2026 Sales grew.", model.getParagraphs().get(0).getText());
        // and the Enter key ends the paragraph at the caret again
        view.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, model.getParagraphs().size());
        assertEquals("Sales grew.", model.getParagraphs().get(1).getText());
        assertTrue(drawn(view, null).contains("Sales grew."));

        // a long press selects the word under the finger, which the panel's bold (checked at the caret before) formats
        press(user, view, 10, 8 + 72 + 34 + 6, 600);
        user.tapId(R.id.yozo_ui_wp_option_id_font_bold);
        runs = model.getParagraphs().get(1).getRuns();
        assertEquals("Sales", runs.get(0).text());
        assertTrue(runs.get(0).isBold());
        assertEquals(" grew.", runs.get(1).text());
        assertFalse(runs.get(1).isBold());
        paints.clear();
        texts = drawn(view, paints);
        assertTrue(paints.get(texts.indexOf("Sales")).getTypeface().isBold());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertTrue(saved.getParagraphs().get(1).getRuns().get(0).isBold());
        }

        // the undo button takes the bold and then the paragraph's end back; redo makes the end again
        View undo = user.top().findViewById(R.id.yozo_ui_toolbar_button_undo);
        user.await("undo", undo::isEnabled);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_undo);
        assertFalse(model.getParagraphs().get(1).getRuns().get(0).isBold());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals("Quarterly report 2026 Sales grew.", model.getParagraphs().get(0).getText());
        View redo = user.top().findViewById(R.id.yozo_ui_toolbar_button_redo);
        user.await("redo", redo::isEnabled);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals("Sales grew.", model.getParagraphs().get(1).getText());

        // the bold taken at a paragraph's start goes to the word typed there
        tap(user, view, 0, 8 + 72 + 34 + 6);
        user.tapId(R.id.yozo_ui_wp_option_id_font_bold);
        keyboard.commitText("So ", 1);
        assertEquals("So Sales grew.", model.getParagraphs().get(1).getText());
        assertEquals("So ", model.getParagraphs().get(1).getRuns().get(0).text());
        assertTrue(model.getParagraphs().get(1).getRuns().get(0).isBold());
    }

    /** Opens a .docx of a title and a paragraph from the file list; returns the window's view. */
    static WordControl open(PhoneUser user) throws Exception {
        File file = PhoneUser.storage("Documents/report.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            XWPFRun title = doc.createParagraph().createRun();
            title.setText("Quarterly report");
            title.setFontSize(20);
            doc.createParagraph().createRun().setText("Sales grew.");
            doc.write(out);
        }
        return open(user, file.getName());
    }

    /** Opens the .docx above in edit mode and inserts a picture of the size (answerPicker's) at the end of its title; returns the window's view. */
    static WordControl openWithPicture(PhoneUser user, int width, int height) throws Exception {
        WordControl view = open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_pick_image);
        user.answerPicker(width, height);
        return view;
    }

    /** Opens the .docx of the Documents folder from the file list; returns the window's view, in read mode. */
    static WordControl open(PhoneUser user, String name) {
        user.driver.serveFrameService();
        user.start();
        return show(user, name);
    }

    /** Opens the .docx of the Documents folder from the file list of the app started; returns the window's view, in read mode. */
    static WordControl show(PhoneUser user, String name) {
        user.openOnPhone("Documents", name);
        user.await("the document in read mode", () -> {
            ViewGroup container = user.top().findViewById(R.id.a0000_main_view_container);
            CompoundButton mode = user.top().findViewById(R.id.yozo_ui_toolbar_button_mode);
            return container != null && container.getChildCount() > 0
                    && container.getChildAt(0) instanceof WordControl && container.getChildAt(0).getWidth() > 0 && mode.isChecked();
        });
        return (WordControl) ((ViewGroup) user.top().findViewById(R.id.a0000_main_view_container)).getChildAt(0);
    }

    /** The document's model: what POI read, with the changes made in the window. */
    static XWPFDocument model(WordControl view) {
        return (XWPFDocument) view.getDocument().getSysSheet().getBinder().getSource();
    }

    /** Taps right of the title's end, which puts the caret there; returns the keyboard's connection to the view. */
    static InputConnection tapEndOfTitle(PhoneUser user, WordControl view) {
        tap(user, view, 500, 8 + 72 + 12);
        assertTrue(view.hasFocus());
        return view.onCreateInputConnection(new EditorInfo());
    }

    /** A finger's tap at the point of the page's first page, in points from its top left corner. */
    private static void tap(PhoneUser user, View view, float x, float y) {
        press(user, view, x, y, 50);
    }

    /** A finger held on the point for the time (ms), as tap. */
    static void press(PhoneUser user, View view, float x, float y, long time) {
        float scale = view.getWidth() / 612f;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        View decor = view.getRootView();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x * scale, at[1] + y * scale, 0));
        user.driver.waitFor(java.time.Duration.ofMillis(time));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + time, MotionEvent.ACTION_UP, at[0] + x * scale, at[1] + y * scale, 0));
        user.driver.waitFor(java.time.Duration.ofMillis(100));
    }

    /** The texts the view draws, each line's pieces joined. */
    static List<String> drawn(View view, List<Paint> paints) {
        List<String> texts = new ArrayList<>();
        WordWindowTest.draw(view, texts, paints == null ? new ArrayList<>() : paints);
        return texts;
    }
}
