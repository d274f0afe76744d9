package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * The Home tab's Copy, Cut and Paste on the desk: a copied range lands with its values and bold at
 * the tapped cell (Paste enabled once something is copied), a cut cell's text moves and leaves its
 * cell empty; the grid draws the pasted cells and the saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetCopyTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void copiedAndCutCellsArePasted() throws Exception {
        File file = SheetWindowTest.write("Documents/copy.xlsx", book -> {
            Sheet sheet = book.createSheet("Copy");
            CellStyle bold = book.createCellStyle();
            Font font = book.createFont();
            font.setBold(true);
            bold.setFont(font);
            sheet.createRow(0).createCell(0).setCellValue("north");
            sheet.getRow(0).createCell(1).setCellValue(7);
            sheet.getRow(0).getCell(1).setCellStyle(bold);
            sheet.createRow(1).createCell(0).setCellValue("moved");
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "copy.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "B", "1");
        tap(user, R.id.yozo_ui_sub_menu_ss_start_copy);
        DeskSheetEditTest.tapCell(user, sheet, "D", "4");
        // the copy's selection message (posted 150 ms on) lets the tab read Paste again
        user.driver.settle(Duration.ofSeconds(1));
        assertTrue(user.driver.top().findViewById(R.id.yozo_ui_sub_menu_ss_start_paste).isEnabled());
        tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);
        DeskSheetEditTest.tapCell(user, sheet, "A", "2");
        tap(user, R.id.yozo_ui_sub_menu_ss_start_cut);
        DeskSheetEditTest.tapCell(user, sheet, "D", "6");
        tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);

        // the cut text is drawn in its new row
        java.util.Map<String, android.graphics.PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertEquals(drawn.get("6").y, drawn.get("moved").y, 0.5);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet read = saved.getSheet("Copy");
            assertEquals("north", read.getRow(3).getCell(3).getStringCellValue());
            assertEquals(7, read.getRow(3).getCell(4).getNumericCellValue(), 0);
            assertTrue(read.getRow(3).getCell(4).getCellStyle().getFont().getBold());
            assertEquals("north", read.getRow(0).getCell(0).getStringCellValue());
            assertEquals("moved", read.getRow(5).getCell(3).getStringCellValue());
            assertNull(read.getRow(1).getCell(0));
        }
    }

    /** Taps the Home tab's item, after the pause the menus want between taps (BlockUtil). */
    static void tap(TabletUser user, int id) {
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(id);
    }
}
