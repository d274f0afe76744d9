package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Issue 37 on the phone, the Home page: underline, strikethrough, size 18 and the Font page's font
 * format the tapped cell, which AutoFit row height and column width then fit, and Wrap text wraps
 * another's long text; the grid draws them so and the saved file keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetHomeFontTest {

    private static final String LONG = "a long text that the cell wraps";

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theHomePageFormatsTheCellsFont() throws Exception {
        File file = SheetWindowTest.write("Documents/fonts.xlsx", book -> {
            Sheet sheet = book.createSheet("Fonts");
            sheet.createRow(0).createCell(0).setCellValue("styled text");
            sheet.createRow(1).createCell(1).setCellValue(LONG);
        });
        // a font in the app's own fonts folder, which the Font page offers
        File fonts = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fonts");
        fonts.mkdirs();
        new File(fonts, "Lora-Regular.ttf").createNewFile();
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_font_underline);
        user.tapId(R.id.yozo_ui_ss_option_id_font_strickout);
        // the size row's 18, below the page's first screen
        tapText(user.top().findViewById(R.id.yozo_ui_ss_option_id_font_size), "18");
        user.tapId(R.id.yozo_ui_ss_option_id_font_name);
        // the Font page's list, below the panel's first screen
        tapText(user.top().getWindow().getDecorView(), "Lora");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_resize_cell_fit_height);
        user.tapId(R.id.yozo_ui_ss_option_id_resize_cell_fit_width);
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        user.tapId(R.id.yozo_ui_ss_option_id_auto_wrap);

        Map<String, Paint> paints = SheetWindowTest.drawnPaints(sheet, new HashMap<>());
        Paint styled = paints.get("styled text");
        assertTrue(styled.isUnderlineText());
        assertTrue(styled.isStrikeThruText());
        assertEquals(18 * 12 / 11f * sheet.getResources().getDisplayMetrics().density * sheet.getZoom(), styled.getTextSize(), 0.01);
        assertFalse(paints.containsKey(LONG));

        user.back();
        user.back();
        user.tap("Save");
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet read = saved.getSheet("Fonts");
            XSSFCellStyle style = read.getRow(0).getCell(0).getCellStyle();
            assertEquals(Font.U_SINGLE, style.getFont().getUnderline());
            assertTrue(style.getFont().getStrikeout());
            assertEquals(18, style.getFont().getFontHeightInPoints());
            assertEquals("Lora", style.getFont().getFontName());
            // 18 points of text in a row of 24.75, the column as wide as the text drawn at 18 points
            assertEquals(24.75, read.getRow(0).getHeightInPoints(), 0.01);
            assertTrue(read.getColumnWidth(0) > 256 * 12);
            assertTrue(read.getRow(1).getCell(1).getCellStyle().getWrapText());
        }
    }

    /** Taps the shown item of the text in the view (a page's item below the panel's first screen, as a person scrolls to it). */
    private void tapText(android.view.View view, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(item -> text.contentEquals(((android.widget.TextView) item).getText()) && item.getVisibility() == android.view.View.VISIBLE)
                .findFirst().orElseThrow(() -> new AssertionError("no item " + text)).performClick();
        user.driver.follow();
    }
}
