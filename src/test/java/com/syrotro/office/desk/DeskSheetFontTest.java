package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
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
import java.util.HashMap;
import java.util.Map;

/**
 * The Home tab's font on the desk: underline, strikethrough, Grow font, the size list's 18 and the
 * font name list's font format the tapped cell, Wrap text wraps another's long text; the grid draws
 * them so and the saved file keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetFontTest {

    private static final String LONG = "a long text that the cell wraps";

    private final TabletUser user = new TabletUser();

    @Test
    public void homeTabFormatsTheCellsFont() throws Exception {
        File file = fontsWorkbook(0);
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "fonts.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_underline);
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_strickout);
        // Grow font reads the cell's 11 points and sets 12
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_size_increase);
        XSSFWorkbook model = (XSSFWorkbook) emo.main.MainApp.getInstance().getActiveBinder().getSource();
        assertEquals(12, model.getSheetAt(0).getRow(0).getCell(0).getCellStyle().getFont().getFontHeightInPoints());
        // as a person pauses: the menus take no tap within a quarter second of the last (BlockUtil)
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_size);
        // the list of sizes scrolled down to 18
        androidx.recyclerview.widget.RecyclerView sizes = user.driver.view(R.id.yozo_ui_popup_font_size_recyclerview);
        sizes.scrollToPosition(18);
        user.driver.settle(Duration.ofMillis(300));
        user.tap("18");
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_name);
        user.tap("Lora");
        user.driver.settle(Duration.ofSeconds(1));
        DeskSheetEditTest.tapCell(user, sheet, "A", "2");
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_auto_wrap);

        assertDrawn(sheet);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        assertSaved(file, 0);
    }

    /**
     * Documents/fonts.xlsx: "styled" in A1, a long text in row 2's column; a font in the app's own
     * fonts folder, which the font name lists offer.
     */
    public static File fontsWorkbook(int column) throws Exception {
        File fonts = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "fonts");
        fonts.mkdirs();
        new File(fonts, "Lora-Regular.ttf").createNewFile();
        return SheetWindowTest.write("Documents/fonts.xlsx", book -> {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("Fonts");
            sheet.createRow(0).createCell(0).setCellValue("styled");
            sheet.createRow(1).createCell(column).setCellValue(LONG);
        });
    }

    /** The grid draws "styled" underlined, struck through and in 18 points, the long text in lines, none of them the whole text. */
    public static void assertDrawn(SheetTable sheet) {
        Map<String, Paint> paints = SheetWindowTest.drawnPaints(sheet, new HashMap<>());
        Paint styled = paints.get("styled");
        assertTrue(styled.isUnderlineText());
        assertTrue(styled.isStrikeThruText());
        assertEquals(18 * 12 / 11f * sheet.getResources().getDisplayMetrics().density * sheet.getZoom(), styled.getTextSize(), 0.01);
        assertFalse(paints.containsKey(LONG));
        assertTrue(paints.keySet().stream().anyMatch(text -> text.startsWith("a long") && text.length() < LONG.length()));
    }

    /** The saved file has A1 underlined, struck through, in 18 points of Lora and the long text (in the column) wrapped. */
    public static void assertSaved(File file, int column) throws Exception {
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet read = saved.getSheet("Fonts");
            XSSFCellStyle style = read.getRow(0).getCell(0).getCellStyle();
            assertEquals(Font.U_SINGLE, style.getFont().getUnderline());
            assertTrue(style.getFont().getStrikeout());
            assertEquals(18, style.getFont().getFontHeightInPoints());
            assertEquals("Lora", style.getFont().getFontName());
            assertTrue(read.getRow(1).getCell(column).getCellStyle().getWrapText());
        }
    }
}
