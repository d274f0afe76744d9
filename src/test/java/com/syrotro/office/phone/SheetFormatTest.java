/*
 * Opens a workbook for editing, taps A1 and records where the grid draws its text "2" before any
 * formatting. It then applies four Home page options and redraws the sheet into an off-screen
 * bitmap through a Canvas that records each drawn string's Paint and position. The recorded paint
 * and x are compared with the earlier position. The file is then saved through the back-button
 * prompt, and the cell's style is read back with POI.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

import emo.ss.control.SheetTable;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetFormatTest {

    private final PhoneUser user = new PhoneUser();

    /**
     * On the phone, the panel's Home page makes the selected cell bold, a percentage with one
     * decimal and centred; the grid draws it so, and saving writes the style to the file.
     */
    @Test
    public void theHomePageFormatsTheSelectedCell() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "sums.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        // The left-aligned "2" gives the starting x that centring must move to the right.
        float left = SheetWindowTest.drawnTexts(sheet).get("2").x;
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_font_bold);
        user.tapId(R.id.yozo_ui_ss_option_id_number_format_02);
        user.tapId(R.id.yozo_ui_ss_option_id_number_format_04);
        user.tapId(R.id.yozo_ui_ss_option_id_cell_hor_align_center);
        Map<String, Paint> paints = new HashMap<>();
        Map<String, PointF> drawn = new HashMap<>();
        // The bitmap only gives drawText calls a target to intercept. putIfAbsent keeps the first
        // call for each string, and the Paint is copied because the caller may change the same
        // object after the call.
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                paints.putIfAbsent(text, new Paint(paint));
                drawn.putIfAbsent(text, new PointF(x, y));
                super.drawText(text, x, y, paint);
            }
        });
        // Together the two number-format taps turn 2 into "200.0%": as a percentage it reads 200%,
        // and the one added decimal makes it 200.0%.
        assertTrue(paints.get("200.0%").getTypeface().isBold());
        // Centred text starts further right than the same cell's left-aligned text did.
        assertTrue(drawn.get("200.0%").x > left);
        // the first back folds the panel away, the second asks to save
        user.back();
        user.back();
        user.see("Save the changes to sums.xlsx?");
        user.tap("Save");
        // Choosing Save in the prompt closes the sheet window, so another activity is on top.
        assertNotEquals(window, user.top());
        // The boolean opens the saved file read-only, so checking it cannot change it.
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/sums.xlsx"), null, true)) {
            Cell a1 = saved.getSheetAt(0).getRow(0).getCell(0);
            assertTrue(saved.getFontAt(a1.getCellStyle().getFontIndex()).getBold());
            // "0.0%" is the number format code for a percentage with one decimal.
            assertEquals("0.0%", a1.getCellStyle().getDataFormatString());
            assertEquals(HorizontalAlignment.CENTER, a1.getCellStyle().getAlignment());
        }
    }
}
