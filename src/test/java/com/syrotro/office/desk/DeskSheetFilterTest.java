package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * On the desk, a column's filter button on the grid opens its filter; its values pop-up keeps the
 * rows of the value ticked, the Data tab's Clear filter shows them all again, and the colour pop-up
 * keeps the rows of a fill. The grid leaves the other rows out and the saved file has them hidden
 * under the column's filter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetFilterTest {

    private final TabletUser user = new TabletUser();

    /** Taps the filter button at the right of the column's heading cell in row 1. */
    private void tapFilterButton(SheetTable sheet, int column) {
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        SheetWindowTest.touch(sheet.getRootView(), origin[0] + sheet.getColumnX(0, column + 1, false) - 4,
                origin[1] + sheet.getRowY(0, 1, false) - 4);
        user.driver.follow();
    }

    /** A finger's tap in the middle of the view with the text on the top window that has it (a list's row). */
    private void touchText(String text) {
        List<View> windows = user.driver.windows();
        ArrayList<View> found = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0 && found.isEmpty(); i--) {
            windows.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        touch(found.get(0));
    }

    /** The back key on the top window (a pop-up closes). */
    private void pressBack() {
        List<View> windows = user.driver.windows();
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        user.driver.follow();
    }

    private void touch(View found) {
        int[] at = new int[2];
        found.getLocationInWindow(at);
        SheetWindowTest.touch(found.getRootView(), at[0] + found.getWidth() / 2f, at[1] + found.getHeight() / 2f);
        // a list takes the tap once its row has shown pressed for a moment
        user.driver.waitFor(java.time.Duration.ofMillis(200));
    }

    @Test
    public void theFilterButtonKeepsTheRowsOfAValueOrOfAFill() throws Exception {
        File file = SheetWindowTest.write("Documents/stock.xlsx", book -> {
            DeskSheetDataTest.writeStock(book);
            Sheet stock = book.getSheet("Stock");
            stock.setAutoFilter(CellRangeAddress.valueOf("A1:B6"));
            CellStyle yellow = book.createCellStyle();
            yellow.setFillForegroundColor(new XSSFColor(new byte[] {(byte) 255, (byte) 255, 0}, null));
            yellow.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            stock.getRow(2).getCell(1).setCellStyle(yellow);
            stock.getRow(4).getCell(1).setCellStyle(yellow);
            stock.getRow(5).getCell(0).setCellValue("F2");
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "stock.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);

        tapFilterButton(sheet, 0);
        user.tap(user.text(R.string.yozo_office_ss_text_filter_by_text));
        touchText("f2");
        Map<String, ?> drawn = SheetWindowTest.drawnTexts(sheet);
        assertTrue(drawn.containsKey("f2") && drawn.containsKey("F2") && drawn.containsKey("note"));
        assertFalse(drawn.containsKey("f3"));
        // the dialog again, its values marked as the column's filter
        user.tapId(R.id.imageView_back);
        assertEquals(View.VISIBLE, user.driver.view(R.id.textView_filter_data_flag).getVisibility());
        // all its values ticked: the values pop-up opens again with all of them ticked
        user.tap(user.text(R.string.yozo_office_ss_text_filter_by_text));
        user.tapId(R.id.checkbox_select_all);
        user.tapId(R.id.imageView_back);
        user.tap(user.text(R.string.yozo_office_ss_text_filter_by_text));
        assertTrue(((android.widget.CheckBox) user.driver.view(R.id.checkbox_select_all)).isChecked());
        pressBack();

        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_data));
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_clear_filter));
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("f3"));

        tapFilterButton(sheet, 1);
        user.tap(user.text(R.string.yozo_ui_ss_text_filter_by_color));
        // the first fill listed: the cells' yellow
        touch(((androidx.recyclerview.widget.RecyclerView) user.driver.view(R.id.view_fill_color)).getChildAt(0));
        drawn = SheetWindowTest.drawnTexts(sheet);
        assertTrue(drawn.containsKey("f4") && drawn.containsKey("f2"));
        assertFalse(drawn.containsKey("f3") || drawn.containsKey("f5"));
        pressBack();

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet stock = saved.getSheet("Stock");
            List<Boolean> hidden = new ArrayList<>();
            for (int r = 1; r <= 5; r++) {
                hidden.add(stock.getRow(r).getZeroHeight());
            }
            assertEquals(List.of(true, false, true, false, true), hidden);
            assertEquals(1, stock.getCTWorksheet().getAutoFilter().sizeOfFilterColumnArray());
        }
    }
}
