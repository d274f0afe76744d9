package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import emo.ss.control.SheetTable;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetEditTest {

    private final PhoneUser user = new PhoneUser();

    /**
     * On the phone, in edit mode a tap on A1 selects it and the formula bar shows its content; a
     * number entered there shows in the grid with the formula on it computed again; closing the
     * window asks to save, and saving writes both to the file.
     */
    @Test
    public void aNumberEnteredInACellShowsAndIsSaved() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        user.driver.serveFrameService();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        SheetWindowTest.open(user, "sums.xlsx");
        Activity window = user.top();
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        EditText field = tapA1(user);
        assertTrue(field.isShown());
        assertEquals("2", field.getText().toString());
        field.setText("10");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        user.driver.follow();
        assertTrue(SheetWindowTest.drawnTexts(sheet).keySet().containsAll(List.of("10", "3", "13", "total")));
        // closing the changed workbook asks to save it; saved, the window closes
        user.back();
        user.see("Save the changes to sums.xlsx?");
        user.tap("Save");
        assertNotEquals(window, user.top());
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/sums.xlsx"), null, true)) {
            Row row = saved.getSheetAt(0).getRow(0);
            assertEquals(10, row.getCell(0).getNumericCellValue(), 0);
            assertEquals(13, row.getCell(2).getNumericCellValue(), 0);
        }
    }

    /** In the sheet window on top: switches to edit mode and taps A1; returns the formula bar's field. */
    static EditText tapA1(PhoneUser user) {
        Activity window = user.top();
        user.tapId(R.id.yozo_ui_toolbar_button_mode);
        // the window takes the document as read half a second after it shows it
        user.driver.waitFor(Duration.ofSeconds(1));
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        float x = origin[0] + drawn.get("A").x + 2;
        float y = origin[1] + drawn.get("1").y - 2;
        long now = SystemClock.uptimeMillis();
        View decor = window.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        user.driver.follow();
        return formulaField(window);
    }

    /** The formula bar's field of the sheet window. */
    public static EditText formulaField(Activity window) {
        ViewGroup bar = window.findViewById(R.id.yozo_ss_frame_formula_toolbar_container);
        EditText field = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof EditText) {
                field = (EditText) bar.getChildAt(i);
            }
        }
        return field;
    }

    /** In the sheet window on top: enters the text into A1 through the formula bar. */
    static void enterInA1(PhoneUser user, String text) {
        enter(user, tapA1(user), text);
    }

    /** Enters the text into the active cell through the formula bar's field. */
    static void enter(PhoneUser user, EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        user.driver.follow();
    }
}
