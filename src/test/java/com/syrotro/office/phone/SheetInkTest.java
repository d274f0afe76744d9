package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Sheets on the phone: the Sign page puts the sheet window in sign mode; a finger drawn over the
 * cells leaves a stroke in the chosen colour, which the sheet keeps after going back to editing and
 * into sign mode again; the eraser takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SheetInkTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strokeDrawnOnTheSheetStaysUntilErased() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "sums.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        int red = WordSignTest.strokeRed(user, sheet, R.id.yozo_ui_ss_option_id_sign_color_red, 0.5f);
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        float x = sheet.getWidth() * 0.3f, y = sheet.getHeight() * 0.5f;
        assertEquals(red, WordSignTest.pixel(sheet, (int) x + 100, (int) y + 50));

        // back to editing and into sign mode again, the stroke is still there
        user.tap("Home");
        assertEquals(red, WordSignTest.pixel(sheet, (int) x + 100, (int) y + 50));
        user.tap("Sign");
        assertEquals(red, WordSignTest.pixel(sheet, (int) x + 100, (int) y + 50));

        user.tapId(R.id.yozo_ui_ss_option_id_sign_rubber);
        WordSignTest.stroke(user.driver, sheet, at, x + 80, y + 30, x + 120, y + 70);
        assertNotEquals(red, WordSignTest.pixel(sheet, (int) x + 100, (int) y + 50));
    }}
