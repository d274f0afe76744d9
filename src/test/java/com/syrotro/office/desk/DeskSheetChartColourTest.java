/*
 * Recolours a chart on the desk through the Chart tab's colour scheme, then checks it in two
 * places. First, a drawn pixel of the chart takes the chosen set's colour. Second, the saved file
 * stores that colour as the first bar series' fill. openChartColours selects the chart by tapping
 * a cell it covers, then opens Chart colours.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartTitleTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.phone.WordSignTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Map;

/**
 * A chart's colours on the desk: the tapped chart's Chart tab → Chart colours → Colour scheme's
 * sixth colour set (golds) fills its series; the grid draws them and the saved file holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartColourTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theColourSchemeIsDrawnAndSaved() throws Exception {
        // salesChart fills the new workbook; the chart over C1:H12 that openChartColours taps
        // comes from it.
        File file = SheetWindowTest.write("Documents/sales.xlsx", SheetChartTitleTest::salesChart);
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "sales.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);

        openChartColours(user, sheet);
        user.tap(user.text(R.string.yozo_ui_ss_option_name_chart_color_scheme));
        RecyclerView schemes = user.driver.view(R.id.yozo_ui_popup_id_chart_color_scheme_recyclerview);
        // Adapter position 5 is the sixth set. follow then lets the redraw run before pixels are
        // read.
        schemes.findViewHolderForAdapterPosition(5).itemView.performClick();
        user.driver.follow();
        // drawnTexts maps drawn labels to positions. The sample sits two right of column heading D
        // and two above row label 8.
        Map<String, PointF> texts = SheetWindowTest.drawnTexts(sheet);
        // The expected pixel is 0xFFFFC000, whose colour part FF C0 00 is what the saved series
        // fill must hold.
        assertEquals(0xFFFFC000, WordSignTest.pixel(sheet, (int) texts.get("D").x + 2, (int) texts.get("8").y - 2));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            // The first bar chart's first series keeps its solid fill as three RGB bytes, compared
            // here against FF C0 00.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xC0, 0},
                    chart.getCTChart().getPlotArea().getBarChartArray(0).getSerArray(0).getSpPr().getSolidFill().getSrgbClr().getVal());
        }
    }

    /** Taps the chart over C1:H12, which shows its Chart tab, and the tab's Chart colours. */
    public static void openChartColours(TabletUser user, SheetTable sheet) {
        // E6 lies inside C1:H12, so the tap lands on the chart rather than a bare cell.
        DeskSheetEditTest.tapCell(user, sheet, "E", "6");
        user.driver.waitFor(Duration.ofMillis(200)); // the selection reaches the menu after 150 ms
        user.tapId(R.id.yozo_ui_sub_menu_chart_color);
    }
}
