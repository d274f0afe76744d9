package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.doors.CellRange;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * On the desk, in an opened workbook the View tab goes to C7 and freezes the first row; the Data
 * tab sorts the rows below it; the Home tab merges a dragged range and frames it; the sheet bar's
 * finder switches to another sheet, where the Insert tab makes a chart of A1:A3. The grid shows
 * each and the saved file holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetDataTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theTabsGoToFreezeSortMergeFrameAndChart() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/stock.xlsx");
        file.getParentFile().mkdirs();
        try (Workbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            writeStock(book);
            Sheet plot = book.createSheet("Plot");
            for (int i = 0; i < 3; i++) {
                plot.createRow(i).createCell(0).setCellValue(i * 3 + 4);
            }
            book.write(out);
        }
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "stock.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        Map<String, PointF> drawn = goToFreezeAndSort(user, sheet);
        mergeFrameAndScroll(user, sheet, drawn);

        user.tapId(R.id.imageView_more);
        user.type(R.id.editText_sheet_name, "Plo");
        user.tap("Plot");
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("10"));
        Map<String, PointF> cells = SheetWindowTest.drawnTexts(sheet);
        List<RectF> bars = chartOfA1ToA3(user, sheet, user.text(R.string.yozo_ui_desk_menu_item_text_insert),
                user.text(R.string.yozo_ui_desk_sub_menu_item_chart_column));
        assertEquals(3, bars.size());
        assertEquals(7 / 4f, bars.get(1).height() / bars.get(0).height(), 0.01);
        assertTrue(bars.get(0).left > cells.get("B").x);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            assertStockSaved(saved.getSheet("Stock"));
            List<XSSFChart> charts = ((XSSFSheet) saved.getSheet("Plot")).getDrawingPatriarch().getCharts();
            String values = charts.get(0).getChartSeries().get(0).getSeries(0).getValuesData().getDataRangeReference();
            assertTrue(values, values.endsWith("$A$1:$A$3"));
        }
    }

    /** Writes the sheet "Stock": a header, five rows in descending order and a note in C7. */
    public static void writeStock(Workbook book) {
        Sheet stock = book.createSheet("Stock");
        stock.createRow(0).createCell(0).setCellValue("Fruit");
        for (int i = 1; i <= 5; i++) {
            Row row = stock.createRow(i);
            row.createCell(0).setCellValue("f" + (6 - i));
            row.createCell(1).setCellValue(6 - i);
        }
        stock.createRow(6).createCell(2).setCellValue("note");
    }

    /**
     * In the opened "Stock" sheet: the View tab goes to C7, freezes the first row from B2 and the
     * Data tab sorts the rows below it; gives the texts the grid then draws.
     */
    public static Map<String, PointF> goToFreezeAndSort(TabletUser user, SheetTable sheet) {
        goToC7(user, sheet);

        // go to shows C7 in the middle of the grid, past row 2: B2 is gone to too
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_position));
        user.type(R.id.editText_cell_location, "B2");
        user.tapId(R.id.btn_save);
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_fit_view_freeze));
        user.tap(user.text(R.string.yozo_ui_ss_option_text_freeze_row));
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_data));
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_ascending));
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertEquals(drawn.get("2").y, drawn.get("f1").y, 0.5);
        return drawn;
    }

    /** The View tab's go to reaches C7, which becomes the active cell. */
    static void goToC7(TabletUser user, SheetTable sheet) {
        user.tap(user.text(R.string.yozo_ui_txt_view));
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_position));
        user.type(R.id.editText_cell_location, "C7");
        user.tapId(R.id.btn_save);
        CellRange active = (CellRange) sheet.getSelectVector().get(0);
        assertEquals(List.of(6, 2), List.of(active.getStartRow(), active.getStartColumn()));
    }

    /**
     * The Home tab merges the dragged D2:E3 and frames it, the frame drawn across both columns;
     * a drag then scrolls only the rows below the frozen first row.
     */
    public static void mergeFrameAndScroll(TabletUser user, SheetTable sheet, Map<String, PointF> drawn) {
        DeskSheetEditTest.tapCell(user, sheet, "D", "2");
        SheetWindowTest.drag(user.driver, sheet, "D", "2", "E", "3");
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_merge_center);
        user.tapId(R.id.yozo_ui_popup_id_cell_merge_center);
        // the border item (beside its drop-down arrow) draws the last border chosen
        ((com.syrotro.widget.DropDownContainer) user.driver.view(R.id.yozo_ui_sub_menu_ss_start_cell_border)).getWrappedView().performClick();
        user.driver.follow();
        // the merged cell's frame: its top line spans both columns
        float column = drawn.get("E").x - drawn.get("D").x;
        List<RectF> lines = new ArrayList<>();
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (paint.getColor() == Color.BLACK) {
                    lines.add(new RectF(startX, startY, stopX, stopY));
                }
                super.drawLine(startX, startY, stopX, stopY, paint);
            }
        });
        assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.top == line.bottom && line.width() > 1.5 * column));
        // a drag away from the active cell scrolls the rows below the frozen first row
        SheetWindowTest.drag(user.driver, sheet, "A", "6", "A", "3");
        drawn = SheetWindowTest.drawnTexts(sheet);
        assertEquals(drawn.get("1").y, drawn.get("Fruit").y, 0.5);
        assertFalse(drawn.containsKey("f1"));
    }

    /** The saved "Stock" sheet holds the frozen row, the sort, the merged range and its frame. */
    public static void assertStockSaved(Sheet stock) {
        assertEquals(1, stock.getPaneInformation().getHorizontalSplitPosition());
        assertEquals("f1", stock.getRow(1).getCell(0).getStringCellValue());
        assertEquals(List.of(CellRangeAddress.valueOf("D2:E3")), stock.getMergedRegions());
        assertEquals(BorderStyle.THIN, stock.getRow(1).getCell(3).getCellStyle().getBorderTop());
        assertEquals(BorderStyle.THIN, stock.getRow(2).getCell(4).getCellStyle().getBorderRight());
    }

    /**
     * Selects A1:A3, taps the texts (the way to the chart subtypes) and takes the first subtype,
     * clustered columns; gives the bars the grid then draws.
     */
    public static List<RectF> chartOfA1ToA3(TabletUser user, SheetTable sheet, String... taps) {
        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "A", "3");
        for (String text : taps) {
            user.tap(text);
        }
        RecyclerView subtypes = user.driver.view(R.id.yozo_ui_popup_id_chart_type_recyclerview);
        subtypes.getChildAt(0).performClick();
        user.driver.follow();
        return SheetChartTest.bars(sheet);
    }
}
