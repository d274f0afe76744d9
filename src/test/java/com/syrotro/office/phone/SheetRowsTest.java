/*
 * Opens a three-row sheet on the phone under Robolectric, inserts a row above A2 and then deletes
 * it, checking after each step where the texts are drawn. A text's row is found by matching its
 * drawn height with that of a row header's label. The A3 formula appends "!" to A2, so where
 * "south!" appears shows whether its reference follows the moved row.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.PointF;

import com.syrotro.AppFrameActivityAbstract;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

import emo.ss.control.SheetTable;

/** On the phone, a row inserted above the selected cell, and deleted again, moves the rows below. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetRowsTest {

    private final PhoneUser user = new PhoneUser();

    /** Whether the text shows in the row (drawn on the row header's line). */
    private static void assertInRow(SheetTable sheet, String text, String row) {
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        // Both texts must be drawn, since a missing one gives a null point. The two heights may
        // differ by at most half a pixel.
        assertEquals(text + " in row " + row, drawn.get(row).y, drawn.get(text).y, 0.5);
    }

    @Test
    public void anInsertedRowMovesTheRowsBelowAndADeletedOneBringsThemBack() throws Exception {
        SheetWindowTest.write("Documents/rows.xlsx", book -> {
            Sheet rows = book.createSheet("Rows");
            rows.createRow(0).createCell(0).setCellValue("north");
            rows.createRow(1).createCell(0).setCellValue("south");
            rows.createRow(2).createCell(0).setCellFormula("A2&\"!\"");
        });
        Activity window = SheetWindowTest.openToEdit(user, "rows.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "2");
        // the insert-cell page's "row" item and the delete-cell page's send 223 and 227
        ((AppFrameActivityAbstract) window).performAction(223, null);
        user.driver.follow();
        assertInRow(sheet, "north", "1");
        assertInRow(sheet, "south", "3");
        // "south!" in row 4 means the formula moved down with its row and still reads "south", now
        // in A3.
        assertInRow(sheet, "south!", "4");
        ((AppFrameActivityAbstract) window).performAction(227, null);
        user.driver.follow();
        // After the delete, each text is back in the row it was written to.
        assertInRow(sheet, "south", "2");
        assertInRow(sheet, "south!", "3");
    }
}
