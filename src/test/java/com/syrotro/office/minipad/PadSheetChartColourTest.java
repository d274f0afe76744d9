/*
 * Opens a workbook with a sales chart from the minipad's list, sets the chart's background through
 * the Chart colours menu and checks the result twice. The grid is checked by reading one screen
 * pixel placed by where the sheet drew its header labels, and the file by saving from the toolbar
 * and reading the chart's shape properties back with POI.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetChartColourTest;
import com.syrotro.office.phone.SheetChartTitleTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.phone.WordSignTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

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
import java.util.Map;

/**
 * A chart's colours on the minipad: the tapped chart's Chart tab → Chart colours → Background
 * colour's red standard colour fills the chart's background; the grid draws it and the saved file
 * holds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetChartColourTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theBackgroundIsDrawnAndSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/sales.xlsx", SheetChartTitleTest::salesChart);
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "sales.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);

        // Opens the Chart colours menu on the tapped chart; the background colour option is
        // reached from there.
        DeskSheetChartColourTest.openChartColours(user, sheet);
        user.tap(user.text(R.string.yozo_ui_option_name_chart_background_color));
        RecyclerView standard = user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview);
        // Adapter position 1 is the second standard swatch, the one the test expects to be red;
        // the click goes to the text view inside that item.
        standard.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        user.driver.follow();
        Map<String, PointF> texts = SheetWindowTest.drawnTexts(sheet);
        // The sample point sits two pixels right of where "D" is drawn and two pixels above where
        // "2" is drawn; 0xFFFF0000 is opaque red in ARGB.
        assertEquals(0xFFFF0000, WordSignTest.pixel(sheet, (int) texts.get("D").x + 2, (int) texts.get("2").y - 2));

        // The file read below is the one the sheet was opened from, so the save must write back to
        // it.
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            // The chart space's solid fill must hold the red, green and blue bytes FF, 00, 00, the
            // same red as the pixel.
            assertArrayEquals(new byte[]{(byte) 0xFF, 0, 0}, chart.getCTChartSpace().getSpPr().getSolidFill().getSrgbClr().getVal());
        }
    }
}
