/*
 * Writes three sheets, Jan, Feb and Mar, each with a lowercase text in A1, opens the workbook for
 * editing and uses the tab menu three times: it copies Feb, hides Jan and deletes Mar. After each
 * step the tab labels and the grid's drawn texts are checked. The back-button prompt then saves
 * the file, which POI reads back to check the sheet count, order, hidden state and the copy's
 * content.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrotro.AppFrameActivityAbstract;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import emo.ss.control.SheetTable;

/** On the phone, a sheet tab's menu copies, hides and deletes sheets. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetManageTest {

    private final PhoneUser user = new PhoneUser();

    /** Selects the sheet's tab and opens its menu (a second tap on the shown sheet's tab). */
    private void menuOf(String sheet) {
        SheetTabsTest.touch(user, user.find(sheet));
        SheetTabsTest.touch(user, user.find(sheet));
    }

    @Test
    public void theTabMenuCopiesHidesAndDeletesSheets() throws Exception {
        File file = SheetWindowTest.write("Documents/months.xlsx", book -> {
            for (String month : new String[] {"Jan", "Feb", "Mar"}) {
                // "Feb" gives "feb sales", so the grid's drawn text tells which month's sheet is
                // shown.
                book.createSheet(month).createRow(0).createCell(0).setCellValue(month.toLowerCase() + " sales");
            }
        });
        Activity window = SheetWindowTest.openToEdit(user, "months.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        ((AppFrameActivityAbstract) window).performAction(553, true);
        user.driver.follow();
        menuOf("Feb");
        user.tap("Copy");
        user.see("Feb (2)");
        // Feb and its copy both hold "feb sales", so this shows a Feb sheet is drawn after
        // copying.
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("feb sales"));
        menuOf("Jan");
        user.tap("Hide");
        user.notSee("Jan");
        // Hiding Jan leaves a Feb sheet on screen.
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("feb sales"));
        menuOf("Mar");
        user.tap("Delete");
        user.notSee("Mar");
        // Once Mar is deleted, its text is no longer drawn.
        assertFalse(SheetWindowTest.drawnTexts(sheet).containsKey("mar sales"));
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            // Jan, Feb and Mar become Jan, Feb, Feb (2), Mar after the copy is placed at index 2,
            // and deleting Mar leaves three sheets.
            assertEquals(3, saved.getNumberOfSheets());
            assertEquals("Jan", saved.getSheetName(0));
            // A hidden sheet still counts and keeps index 0.
            assertTrue(saved.isSheetHidden(0));
            assertEquals("Feb (2)", saved.getSheetName(2));
            assertEquals("feb sales", saved.getSheet("Feb (2)").getRow(0).getCell(0).getStringCellValue());
        }
    }
}
