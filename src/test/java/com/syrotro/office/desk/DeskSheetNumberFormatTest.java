/*
 * Drives the desk sheet window as a tablet user to set two number formats through the Home tab's
 * number format pop-up, then checks what the grid draws and what the saved file holds. A
 * POI-written .xlsx with -1234.1 in A1 is opened; A1 gets a numerical value style, and A2 gets a
 * fraction style before its value is typed. After Save, the file is opened again with POI to read
 * both cells' format strings and A2's stored number.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the desk, the Home tab's number format pop-up lists the formats; a format's list (its arrow)
 * lists its styles and sets one on the cell: a number in parentheses, a fraction, in which "3/4"
 * typed into the cell is read as three quarters. The grid and the saved file show each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetNumberFormatTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theNumberFormatListsSetTheCellsFormat() throws Exception {
        File file = SheetWindowTest.write("Documents/amounts.xlsx", book -> book.createSheet("Amounts").createRow(0).createCell(0).setCellValue(-1234.1));
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "amounts.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        // The Home tab is opened once here; both number format taps below look up its sub menu
        // button by id, so it must already be showing.
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));

        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_number_format);
        // clickInRow taps the info arrow inside the row labelled with the format's name, which
        // opens that format's list of styles instead of applying the format at once.
        user.driver.clickInRow(user.text(R.string.yozo_ui_desk_popwindow_number_format_numerical_value), R.id.yozo_ui_popup_id_number_format_info);
        // The style is found by its label, which shows the cell's own value -1234.1 with two
        // decimals and parentheses for the negative sign.
        user.tap("(1234.10)");
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("(1234.10)"));

        DeskSheetEditTest.tapCell(user, sheet, "A", "2");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_number_format);
        user.driver.clickInRow(user.text(R.string.yozo_ui_desk_popwindow_number_format_fraction), R.id.yozo_ui_popup_id_number_format_info);
        // The format goes on the empty cell before anything is typed, so the entry that follows is
        // parsed under it.
        user.tap("Up to one digit (1/4)");
        EditText field = SheetEditTest.formulaField(user.driver.top());
        DeskSheetEditTest.enter(user, field, "3/4");
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("3/4"));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // The null password and true flag open the file read-only, so reading it back leaves the
        // saved file as it is.
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet amounts = saved.getSheet("Amounts");
            // Only the negative section, after the last semicolon, is checked: red, escaped
            // parentheses, two decimals.
            assertTrue(amounts.getRow(0).getCell(0).getCellStyle().getDataFormatString().endsWith(";[Red]\\(0.00\\)"));
            // Three quarters is stored exactly as 0.75, so a delta of 0 holds.
            assertEquals(0.75, amounts.getRow(1).getCell(0).getNumericCellValue(), 0);
            assertEquals("# ?/?", amounts.getRow(1).getCell(0).getCellStyle().getDataFormatString());
        }
    }
}
