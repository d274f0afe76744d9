package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetChartTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.chart.control.ChartCommage;
import emo.wp.control.WordControl;

import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xwpf.usermodel.XWPFChart;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTChart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * Word's charts on the desk: Insert → Chart, a type and a subtype put a chart part of sample data
 * at the caret, drawn as a box of bars; a tap on it selects it as the active chart and brings the
 * Chart tab; the saved file holds the chart, its three series read back. Then the Chart tab's
 * elements, Switch row/column and type change the saved document's chart, drawn and saved again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordChartTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void anInsertedChartIsDrawnSelectedFormattedAndSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = insertAndSelect(user);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        assertSame(model.getCharts().get(0), ChartCommage.getActiveVChart().getChart());
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> "3 series of 4 bars, Series 2".equals(saved(file)));

        // then the saved document's chart loses its legend, shows its values, takes its
        // series from its workbook's rows and becomes a line chart; saved again
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap("Legend");
        user.tap(user.text(R.string.phonepages_none));
        assertEquals(0, SheetChartElementsTest.drawn(word, "Series 2"));
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap("Data labels");
        user.tap(user.text(R.string.chartelements_values));
        user.tapId(R.id.yozo_ui_sub_menu_chart_switch_row_column);
        user.tapId(R.id.yozo_ui_popup_id_chart_change_to_row);
        user.tapId(R.id.yozo_ui_sub_menu_chart_type);
        user.tap(user.text(R.string.yozo_ui_option_name_chart_type_02));
        pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 0);
        assertEquals(1, DeskSheetChartTypeTest.lines(word));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> "4 series of 3 points, Series 2".equals(saved(file)));
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            CTChart chart = saved.getCharts().get(0).getCTChart();
            assertFalse(chart.isSetLegend());
            assertEquals(0, chart.getPlotArea().sizeOfBarChartArray());
            assertTrue(chart.getPlotArea().getLineChartArray(0).getDLbls().getShowVal().getVal());
        }
    }

    /** Opens report.docx on the desk, inserts a chart after its title and taps it, so its Chart tab shows; the view. */
    static WordControl insertAndSelect(TabletUser user) throws Exception {
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        View home = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_color);
        StandIn.await(() -> home != null && home.isShown());
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        // the caret after the title
        DeskWordEditTest.press(user, word, 400, 8 + 72 + 8, 50);

        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_chart);
        pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 0);
        pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 0);
        StandIn.await(() -> model.getCharts().size() == 1);
        // the first series' four bars
        assertEquals(4, SheetChartTest.bars(word).size());

        // the chart follows the title on its line, a line as high as the chart
        DeskWordEditTest.press(user, word, 72 + 250, 8 + 72 + 100, 50);
        // the window takes the selection's change after 150 ms
        user.driver.waitFor(Duration.ofMillis(200));
        StandIn.await(() -> ChartCommage.getActiveVChart() != null);
        StandIn.await(() -> {
            View element = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_chart_element);
            return element != null && element.isShown();
        });
        return word;
    }

    /** Taps the item at the position of the pop-up's list. */
    static void pick(TabletUser user, int list, int position) {
        RecyclerView items = user.driver.view(list);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        user.driver.follow();
    }

    /** The saved file's chart: its series, points and kind, and its second series' title in its workbook; null before it is saved. */
    private static String saved(File file) {
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            XWPFChart chart = saved.getCharts().get(0);
            XDDFChartData data = chart.getChartSeries().get(0);
            return data.getSeriesCount() + " series of " + data.getSeries(0).getValuesData().getPointCount()
                    + (data instanceof XDDFBarChartData ? " bars, " : " points, ") + chart.getWorkbook().getSheetAt(0).getRow(0).getCell(2).getStringCellValue();
        } catch (Exception e) {
            return null;
        }
    }
}
