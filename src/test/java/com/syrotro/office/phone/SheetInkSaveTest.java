/*
 * Draws a red stroke in sign mode through a shared helper and saves with the toolbar button. The
 * saved file's first drawing shape is read to compare its line colour with the stroke's colour.
 * The test then backs out of the window, reopens the file and samples the redrawn sheet at the
 * point the stroke covers.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Sheets on the phone: a stroke drawn in sign mode is saved in the sheet's drawing (a shape of a
 * free path in its colour), and shows over the cells after the file is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SheetInkSaveTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strokeSavedShowsAfterReopening() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "sums.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        // The returned int is the colour the stroke was drawn in; both later checks compare
        // against it.
        int red = WordSignTest.strokeRed(user, sheet, R.id.yozo_ui_ss_option_id_sign_color_red, 0.5f);
        // The sample point is taken from the first window's sheet size and reused for the reopened
        // sheet, so both are expected to lay out at the same size; a sheet 1000 wide and 800 high
        // gives x = 300, y = 400, and the pixel at (400, 450).
        float x = sheet.getWidth() * 0.3f, y = sheet.getHeight() * 0.5f;
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);

        try (XSSFWorkbook saved = new XSSFWorkbook(PhoneUser.storage("Documents/sums.xlsx"))) {
            // The stroke is expected as the first shape in the first sheet's drawing, and it must
            // be a simple shape for the cast to hold.
            XSSFSimpleShape ink = (XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            assertEquals(red, SheetTable.lineColor(ink));
        }

        // Back is pressed at most five times and stops once the sheet window is no longer on top,
        // so panels or prompts in between take extra presses without looping forever.
        for (int i = 0; i < 5 && user.top() == window; i++) {
            user.back();
        }
        SheetWindowTest.open(user, "sums.xlsx");
        assertEquals(red, WordSignTest.pixel(SheetWindowTest.sheetIn(user.top().getWindow().getDecorView()), (int) x + 100, (int) y + 50));
    }
}
