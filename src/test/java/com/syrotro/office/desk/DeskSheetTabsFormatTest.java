package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.doors.CellRange;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * On the desk, the sheet tab bar adds a sheet, renames it from its menu and deletes it; the Home
 * tab formats a cell as currency and one as a percentage; the find bar makes each cell that shows
 * the text the active cell in turn. The grid and the saved file show each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetTabsFormatTest {

    private final TabletUser user = new TabletUser();

    /** A tap on the tab (which the bar's gesture detector reads), then the tap's wait. */
    private void touch(View tab) {
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        SheetWindowTest.touch(tab.getRootView(), at[0] + tab.getWidth() / 2f, at[1] + tab.getHeight() / 2f);
        // a single tap counts once no second tap can follow
        user.driver.waitFor(Duration.ofMillis(500));
    }

    /** The tab of the sheet in the bar. */
    private View tab(String name) {
        user.await(name, true);
        androidx.recyclerview.widget.RecyclerView tabs = user.driver.view(R.id.recyclerView_sheet);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.widget.TextView label = tabs.getChildAt(i).findViewById(R.id.textView_sheet_name);
            if (name.equals(label.getText().toString())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + name);
    }

    private static List<Integer> active(SheetTable sheet) {
        CellRange range = (CellRange) sheet.getSelectVector().get(0);
        return List.of(range.getStartRow(), range.getStartColumn());
    }

    @Test
    public void tabsFormatsAndFind() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/fruit.xlsx");
        file.getParentFile().mkdirs();
        try (Workbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet fruit = book.createSheet("Fruit");
            fruit.createRow(0).createCell(0).setCellValue("Apple");
            fruit.createRow(1).createCell(2).setCellValue("pear");
            fruit.createRow(2).createCell(1).setCellValue("pineapple");
            fruit.createRow(3).createCell(0).setCellValue(2.5);
            fruit.createRow(4).createCell(0).setCellValue(0.25);
            book.write(out);
        }
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "fruit.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);

        // + adds Sheet2; a tap on its tab opens its menu, which renames it, then adds Sheet3 and deletes it
        user.tapId(R.id.imageView_add);
        touch(tab("Sheet2"));
        user.tap(user.text(R.string.yozo_ui_rename));
        EditText name = AppDriver.find(user.driver.windows().get(user.driver.windows().size() - 1), EditText.class);
        assertEquals("Sheet2", name.getText().toString());
        name.setText("Totals");
        user.tap(user.text(R.string.yozo_ui_ok));
        tab("Totals");
        user.tapId(R.id.imageView_add);
        touch(tab("Sheet3"));
        user.tap(user.text(R.string.a0000_delete));
        tab("Totals");
        touch(tab("Fruit"));

        // currency and a percentage from the Home tab
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetEditTest.tapCell(user, sheet, "A", "4");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_number_format);
        user.tap(user.text(R.string.yozo_ui_desk_popwindow_number_format_currency));
        DeskSheetEditTest.tapCell(user, sheet, "A", "5");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_percentage);
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("$2.50"));
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("25%"));

        // the find bar goes to each cell that shows "apple"
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_search_select);
        user.tapId(R.id.ll_popwindow_find_select_find);
        user.type(R.id.yozo_ui_et_find_content, "apple");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        assertEquals(List.of(0, 0), active(sheet));
        user.tapId(R.id.yozo_ui_iv_find_next);
        assertEquals(List.of(2, 1), active(sheet));
        user.tapId(R.id.yozo_ui_iv_find_next);
        assertEquals(List.of(0, 0), active(sheet));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            assertEquals(2, saved.getNumberOfSheets());
            assertEquals("Totals", saved.getSheetName(1));
            Sheet fruit = saved.getSheet("Fruit");
            assertTrue(fruit.getRow(3).getCell(0).getCellStyle().getDataFormatString().contains("0.00"));
            assertEquals("0%", fruit.getRow(4).getCell(0).getCellStyle().getDataFormatString());
        }
    }
}
