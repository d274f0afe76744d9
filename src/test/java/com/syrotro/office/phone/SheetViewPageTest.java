package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.PaneType;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

/**
 * The View page of a split workbook on the phone: it offers Remove split (not Split), which asks
 * and takes the split away, and then offers Split; Headings and Gridlines unchecked hide them, 100%
 * draws the sheet at 100 %; the grid leaves the headings out and the saved file keeps it all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetViewPageTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theViewPageUnsplitsAndHidesHeadingsAndGridlines() throws Exception {
        File file = SheetWindowTest.write("Documents/split.xlsx", book -> {
            Sheet sheet = book.createSheet("Split");
            sheet.createRow(0).createCell(0).setCellValue("seen");
            sheet.createSplitPane(2000, 1500, 2, 3, PaneType.LOWER_RIGHT);
        });
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);
        // the panel's tab, right of its first screen
        SheetWindowTest.tapText(user, user.top().getWindow().getDecorView(), "View");
        assertEquals(View.VISIBLE, user.top().findViewById(R.id.yozo_ui_ss_option_id_unsplit).getVisibility());
        assertEquals(View.GONE, user.top().findViewById(R.id.yozo_ui_ss_option_id_split).getVisibility());
        user.tapId(R.id.yozo_ui_ss_option_id_unsplit);
        user.tap("OK");
        assertEquals(View.GONE, user.top().findViewById(R.id.yozo_ui_ss_option_id_unsplit).getVisibility());
        assertEquals(View.VISIBLE, user.top().findViewById(R.id.yozo_ui_ss_option_id_split).getVisibility());
        user.tapId(R.id.yozo_ui_ss_option_id_hide_header);
        user.tapId(R.id.yozo_ui_ss_option_id_hide_line);
        user.tapId(R.id.yozo_ui_ss_option_id_zoom_origin);
        assertEquals(1, sheet.getZoom(), 0);
        Map<String, android.graphics.PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertTrue(drawn.containsKey("seen"));
        assertFalse(drawn.containsKey("A") || drawn.containsKey("1"));

        user.back();
        user.back();
        user.tap("Save");
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet read = saved.getSheet("Split");
            assertNull(read.getPaneInformation());
            assertFalse(read.isDisplayRowColHeadings());
            assertFalse(read.isDisplayGridlines());
        }
    }
}
