package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.DropDownContainer;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the desk, the Home tab's border pop-up gives a dragged range all its borders, and its Clear
 * pop-up clears a cell's format and another's content; the model and the saved file have them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetBorderClearTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theBorderPopUpFramesAndClearClears() throws Exception {
        File file = write();
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "grid.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        frameAndClear(user, sheet);
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            check(saved.getSheetAt(0));
        }
    }

    /** Documents/grid.xlsx: "x" in B2, "y" in C3. */
    public static File write() throws Exception {
        return SheetWindowTest.write("Documents/grid.xlsx", book -> {
            Sheet grid = book.createSheet("Grid");
            grid.createRow(1).createCell(1).setCellValue("x");
            grid.createRow(2).createCell(2).setCellValue("y");
        });
    }

    /**
     * With the Home tab's items shown: all borders for B2:C3 from the border pop-up's first kind,
     * then Clear formats for C3 and Clear contents for B2; checks the model and saves.
     */
    public static void frameAndClear(TabletUser user, SheetTable sheet) {
        DeskSheetEditTest.tapCell(user, sheet, "B", "2");
        SheetWindowTest.drag(user.driver, sheet, "B", "2", "C", "3");
        DropDownContainer border = user.driver.view(R.id.yozo_ui_sub_menu_ss_start_cell_border);
        border.getChildAt(1).performClick();
        user.driver.follow();
        RecyclerView kinds = user.driver.view(R.id.yozo_ui_popup_id_cell_border);
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the menu takes no tap for a moment after one
        user.driver.settle(Duration.ofSeconds(1));

        DeskSheetEditTest.tapCell(user, sheet, "C", "3");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_clear);
        user.tap(user.text(R.string.yozo_ui_sheets_clear_formats));
        DeskSheetEditTest.tapCell(user, sheet, "B", "2");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_clear);
        user.tap(user.text(R.string.yozo_ui_sheets_clear_contents));

        check(((Workbook) MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0));
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
    }

    /** B2 keeps its four edges but not its "x"; C3 keeps its "y" but not its edges. */
    public static void check(Sheet grid) {
        CellStyle b2 = grid.getRow(1).getCell(1).getCellStyle();
        assertEquals(CellType.BLANK, grid.getRow(1).getCell(1).getCellType());
        assertEquals(List.of(BorderStyle.THIN, BorderStyle.THIN, BorderStyle.THIN, BorderStyle.THIN),
                List.of(b2.getBorderTop(), b2.getBorderLeft(), b2.getBorderBottom(), b2.getBorderRight()));
        CellStyle c3 = grid.getRow(2).getCell(2).getCellStyle();
        assertEquals("y", grid.getRow(2).getCell(2).getStringCellValue());
        assertEquals(List.of(BorderStyle.NONE, BorderStyle.NONE), List.of(c3.getBorderTop(), c3.getBorderRight()));
        // the edge C2 got from the pop-up stays
        assertEquals(BorderStyle.THIN, grid.getRow(1).getCell(2).getCellStyle().getBorderBottom());
    }
}
