/*
 * Opens a one-cell workbook, makes three edits, then walks the toolbar's Undo back through them
 * and its Redo forward again, saving and reading the file after each step. Because saved() checks
 * the file and not the screen, every step must also survive a Save. The undo and redo history must
 * outlast those saves, since each Undo follows one.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import emo.ss.control.SheetTable;

/**
 * Undo and Redo on the phone's sheet: 48 typed into B2, A1's text changed and A3 made bold are
 * taken back one at a time by the toolbar's Undo and put again by its Redo, each step saved.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetUndoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void undoAndRedoTakeBackAndPutAgainTheCellsEdits() throws Exception {
        // A1 starts as south, so undoing the second edit has an old text to bring back.
        SheetWindowTest.write("Documents/notes.xlsx", book -> book.createSheet().createRow(0).createCell(0).setCellValue("south"));
        Activity window = SheetWindowTest.openToEdit(user, "notes.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "48");
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "north");
        SheetWindowTest.tapCell(user, sheet, "A", "3");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_font_bold);
        assertEquals(List.of("48", "north", true), saved());

        assertTrue(window.findViewById(R.id.yozo_ui_toolbar_button_undo).isEnabled());
        // Undo takes back the newest edit first: the bold, then north, then 48.
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(List.of("48", "north", false), saved());
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(List.of("48", "south", false), saved());
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(List.of("", "south", false), saved());
        // After three undos nothing is left to undo, so the button is disabled.
        assertFalse(window.findViewById(R.id.yozo_ui_toolbar_button_undo).isEnabled());
        // Each redo must be enabled before its tap; after the third, Redo is disabled and the file
        // is back to all three edits.
        for (int i = 0; i < 3; i++) {
            assertTrue(window.findViewById(R.id.yozo_ui_toolbar_button_redo).isEnabled());
            user.tapId(R.id.yozo_ui_toolbar_button_redo);
        }
        assertFalse(window.findViewById(R.id.yozo_ui_toolbar_button_redo).isEnabled());
        assertEquals(List.of("48", "north", true), saved());
    }

    /** Saves with the toolbar's Save; what the file's B2 and A1 show and whether its A3 is bold. */
    private List<Object> saved() throws Exception {
        user.tapId(R.id.yozo_ui_toolbar_button_save);
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/notes.xlsx"), null, true)) {
            Sheet notes = saved.getSheetAt(0);
            // B2 and A3 are not in the opened file, so their rows may be absent once those edits
            // are undone, and an absent row gives a null cell.
            Row row2 = notes.getRow(1), row3 = notes.getRow(2);
            Cell a3 = row3 == null ? null : row3.getCell(0);
            // DataFormatter turns a null cell into an empty string, which is how the fully undone
            // B2 reads as ""; a missing A3 counts as not bold.
            return List.of(new DataFormatter().formatCellValue(row2 == null ? null : row2.getCell(1)),
                    notes.getRow(0).getCell(0).getStringCellValue(), a3 != null && saved.getFontAt(a3.getCellStyle().getFontIndex()).getBold());
        }
    }
}
