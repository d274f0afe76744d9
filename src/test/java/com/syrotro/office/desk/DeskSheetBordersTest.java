/*
 * Frames a range in a sheet opened on the desk through the border drop-down's More borders page.
 * The range B2:C3 is selected by tapping B2 and dragging to C3. Then the thickest line style and
 * the outside preset are chosen. After save, the file read back must have thick outer edges only.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.DropDownContainer;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.BorderStyle;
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
 * On the desk, the Home tab's border drop-down opens More borders, where the outside edges and a
 * thick line style are chosen for the dragged range; the saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetBordersTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void moreBordersFramesTheRange() throws Exception {
        // Writes Documents/frame.xlsx with one sheet, Frame, holding "box" in A1, and keeps the
        // file for reading after save.
        File file = SheetWindowTest.write("Documents/frame.xlsx", book -> book.createSheet("Frame").createRow(0).createCell(0).setCellValue("box"));
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "frame.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        // The Home tab's label comes from a different R class than the desk-specific ids used
        // below.
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        // The tap on B2 selects it first, so the drag from B2 to C3 extends a selection into the
        // range B2:C3.
        DeskSheetEditTest.tapCell(user, sheet, "B", "2");
        SheetWindowTest.drag(user.driver, sheet, "B", "2", "C", "3");

        DropDownContainer border = user.driver.view(R.id.yozo_ui_sub_menu_ss_start_cell_border);
        // Clicking child 1 and letting pending work run shows the pop-up whose More borders entry
        // is tapped next.
        border.getChildAt(1).performClick();
        user.driver.follow();
        user.tap(user.text(R.string.yozo_ui_sheets_more_borders));
        // the style list's tenth line is the thickest (2.25 points)
        androidx.recyclerview.widget.RecyclerView styles = user.driver.view(R.id.yozo_ui_popup_id_border_style);
        // A RecyclerView has no holder for a position it has not laid out, so the list is scrolled
        // to 9 and run before the holder is looked up.
        styles.scrollToPosition(9);
        user.driver.follow();
        styles.findViewHolderForAdapterPosition(9).itemView.performClick();
        user.tapId(R.id.yozo_ui_popup_id_border_set_outside);
        user.tapId(R.id.yozo_ui_popup_id_border_ok);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // Row and cell indices are zero-based: row 1 cell 1 is B2, and row 2 cell 2 is C3.
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet frame = saved.getSheet("Frame");
            assertEquals(BorderStyle.THICK, frame.getRow(1).getCell(1).getCellStyle().getBorderTop());
            assertEquals(BorderStyle.THICK, frame.getRow(1).getCell(1).getCellStyle().getBorderLeft());
            assertEquals(BorderStyle.THICK, frame.getRow(2).getCell(2).getCellStyle().getBorderBottom());
            assertEquals(BorderStyle.THICK, frame.getRow(2).getCell(2).getCellStyle().getBorderRight());
            // B2's bottom edge is inside the range, so it stays NONE. Only the outside was set.
            assertEquals(BorderStyle.NONE, frame.getRow(1).getCell(1).getCellStyle().getBorderBottom());
        }
    }
}
