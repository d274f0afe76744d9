/*
 * Writes a one-column workbook, opens it from the minipad's list and builds a chart of A1:A3
 * through the Insert tab's Chart menu, a chart type and the first subtype label, with the shared
 * helper returning the drawn bars. The bars are checked against the cell values, then the workbook
 * is saved from the toolbar and reopened read-only with POI to check the chart series' range.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetDataTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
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
import java.util.List;

/**
 * Sheets on the minipad: its Insert tab's Chart lists the chart types, a type its subtypes, and the
 * subtype chosen makes a chart of the selected range, drawn in the grid and in the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetDataTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theChartTypesMakeAChartOfTheRange() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/plot.xlsx");
        // The Documents folder under device storage may not exist yet, and FileOutputStream cannot
        // create missing folders.
        file.getParentFile().mkdirs();
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet plot = book.createSheet("Plot");
            for (int i = 0; i < 3; i++) {
                // Values are i * 3 + 4, so A1 = 4, A2 = 7 and A3 = 10.
                plot.createRow(i).createCell(0).setCellValue(i * 3 + 4);
            }
            book.write(out);
        }
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "plot.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        List<RectF> bars = DeskSheetDataTest.chartOfA1ToA3(user, sheet, user.text(R.string.yozo_ui_desk_menu_item_text_insert),
                user.text(R.string.yozo_ui_desk_sub_menu_item_chart),
                user.text(com.syrotro.office.R.string.yozo_ui_option_name_chart_type_00));
        assertEquals(3, bars.size());
        // Bar heights follow the values, so the second bar over the first is 7 / 4 = 1.75, allowed
        // 0.01 either way.
        assertEquals(7 / 4f, bars.get(1).height() / bars.get(0).height(), 0.01);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // Opened read-only (third argument true), so checking the file does not write to it.
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            List<XSSFChart> charts = ((XSSFSheet) saved.getSheetAt(0)).getDrawingPatriarch().getCharts();
            // Only the end of the reference is checked, so any sheet name before the absolute
            // range passes.
            String values = charts.get(0).getChartSeries().get(0).getSeries(0).getValuesData().getDataRangeReference();
            assertTrue(values, values.endsWith("$A$1:$A$3"));
        }
    }
}
