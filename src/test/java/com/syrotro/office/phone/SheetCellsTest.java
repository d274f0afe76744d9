/*
 * Writes two rows, a1 b1 c1 and a2 b2, and opens them for editing. It then drives the Home page's
 * Insert cells and Delete cells pages through cells(). The steps build on each other: an inserted
 * column at B moves the b cells to C, and deleting it restores them. Shifting down at A1 pushes
 * column A down a row, and shifting left at B1 pulls c1 into B1. The saved file is reread to check
 * the final layout.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.PointF;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.Map;

import emo.ss.control.SheetTable;

/**
 * On the phone, the Home page's insert- and delete-cell pages insert and delete a column and shift
 * cells down and left.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetCellsTest {

    private final PhoneUser user = new PhoneUser();

    /** Whether the text shows in the column (drawn at the column header's left). */
    private static void assertInColumn(SheetTable sheet, String text, String column) {
        // drawnTexts maps each drawn text to its position, header letters included; a text sits in
        // a column when its x equals the header's x within 0.5. A text or header that isn't drawn
        // makes get return null and the check throw.
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertEquals(text + " in column " + column, drawn.get(column).x, drawn.get(text).x, 0.5);
    }

    /** Opens the Home page's page (Insert cells or Delete cells) and taps its item. */
    private void cells(String page, String item) {
        user.tap("Home");
        user.tap(page);
        user.tap(item);
    }

    @Test
    public void columnsAndCellsAreInsertedAndDeleted() throws Exception {
        File file = SheetWindowTest.write("Documents/cells.xlsx", book -> {
            Sheet sheet = book.createSheet("Cells");
            Row first = sheet.createRow(0);
            first.createCell(0).setCellValue("a1");
            first.createCell(1).setCellValue("b1");
            first.createCell(2).setCellValue("c1");
            Row second = sheet.createRow(1);
            second.createCell(0).setCellValue("a2");
            second.createCell(1).setCellValue("b2");
        });
        Activity window = SheetWindowTest.openToEdit(user, "cells.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "1");
        cells("Insert cells", "Entire column");
        // Inserting an entire column at B1 moves both b1 and b2 one column right, into C.
        assertInColumn(sheet, "b1", "C");
        assertInColumn(sheet, "b2", "C");
        cells("Delete cells", "Entire column");
        // Deleting the inserted column brings c1 back to C.
        assertInColumn(sheet, "c1", "C");
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        // Shifting down at A1 moves a1 to A2 and a2 to A3, leaving A1 empty.
        cells("Insert cells", "Shift cells down");
        SheetWindowTest.tapCell(user, sheet, "B", "1");
        // Shifting left at B1 removes b1 and pulls c1 into B1; row 2 is not moved.
        cells("Delete cells", "Shift cells left");
        assertInColumn(sheet, "c1", "B");
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet cells = saved.getSheetAt(0);
            // The saved sheet matches that trace: A1 empty, a1 and a2 a row lower, c1 in B1, b2
            // still in B2 and C1 empty.
            assertNull(cells.getRow(0).getCell(0));
            assertEquals("a1", cells.getRow(1).getCell(0).getStringCellValue());
            assertEquals("a2", cells.getRow(2).getCell(0).getStringCellValue());
            assertEquals("c1", cells.getRow(0).getCell(1).getStringCellValue());
            assertEquals("b2", cells.getRow(1).getCell(1).getStringCellValue());
            assertNull(cells.getRow(0).getCell(2));
        }
    }
}
