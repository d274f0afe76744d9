package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.desk.DeskSheetFontTest;
import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

/**
 * The Home page on the phone: underline, strikethrough, size 18 and the Font page's font format the
 * tapped cell, which AutoFit row height and column width then fit, and Wrap text wraps another's
 * long text; the grid draws them so and the saved file keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetHomeFontTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theHomePageFormatsTheCellsFont() throws Exception {
        // the long text in column B, which the fitted column A does not widen
        File file = DeskSheetFontTest.fontsWorkbook(1);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_font_underline);
        user.tapId(R.id.yozo_ui_ss_option_id_font_strickout);
        // the size row's 18, below the page's first screen
        SheetWindowTest.tapText(user, user.top().findViewById(R.id.yozo_ui_ss_option_id_font_size), "18");
        user.tapId(R.id.yozo_ui_ss_option_id_font_name);
        // the Font page's list, below the panel's first screen
        SheetWindowTest.tapText(user, user.top().getWindow().getDecorView(), "Lora");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_resize_cell_fit_height);
        user.tapId(R.id.yozo_ui_ss_option_id_resize_cell_fit_width);
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        user.tapId(R.id.yozo_ui_ss_option_id_auto_wrap);

        DeskSheetFontTest.assertDrawn(sheet);
        user.back();
        user.back();
        user.tap("Save");
        DeskSheetFontTest.assertSaved(file, 1);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            // 18 points of text in a row of 24.75, the column wider than its 8 characters for the text drawn at 18 points
            assertEquals(24.75, saved.getSheet("Fonts").getRow(0).getHeightInPoints(), 0.01);
            assertTrue(saved.getSheet("Fonts").getColumnWidth(0) > 256 * 8);
        }
    }
}
