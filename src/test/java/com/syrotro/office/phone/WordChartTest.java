package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import emo.chart.control.ChartCommage;
import emo.wp.control.WordControl;

import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Word's charts on the phone: the Insert page's chart item, a type and a subtype put a chart part
 * of sample data after the title, drawn as a box of bars; a tap on it makes it the active chart and
 * brings the chart page; the saved file holds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordChartTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theInsertPagesChartIsDrawnSelectedAndSaved() throws Exception {
        WordControl view = WordEditTest.open(user);
        XWPFDocument model = WordEditTest.model(view);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_insert_chart);
        user.tap("Column");
        user.tap("Clustered");
        assertEquals(1, model.getCharts().size());
        assertEquals(4, SheetChartTest.bars(view).size());

        RectF bar = WordShapeFormatTest.drawn(view, 0xFF4472C4);
        // its last bar, where the view (scrolled to the caret) shows it, in the page's points
        float scale = view.getWidth() / 612f;
        WordEditTest.press(user, view, (bar.centerX() - view.getScrollX()) / scale, (bar.bottom - 10 - view.getScrollY()) / scale, 50);
        user.await("the chart page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_chart_type) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_chart_type).isShown());
        assertSame(model.getCharts().get(0), ChartCommage.getActiveVChart().getChart());

        // the chart page's area border takes the chart's border away
        user.tapId(R.id.yozo_ui_wp_option_id_chart_area_border);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertEquals(1, saved.getCharts().size());
            assertFalse(emo.chart.control.ChartControl.hasBorder(saved.getCharts().get(0)));
            assertEquals(3, ((XDDFBarChartData) saved.getCharts().get(0).getChartSeries().get(0)).getSeriesCount());
        }
    }
}
