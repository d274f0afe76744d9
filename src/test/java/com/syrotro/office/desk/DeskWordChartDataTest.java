package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.RectF;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartTest;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFChart;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/** A Word chart's data on the desk: the Chart tab's Select data edits the values of its embedded workbook. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordChartDataTest {

    private final TabletUser user = new TabletUser();

    /**
     * The Chart tab's Select data (543) shows the chart's data, its workbook's cells: a value
     * changed and OK redraws the bar and saves it in the chart's cache and its workbook.
     */
    @Test
    public void selectDataEditsTheChartsValues() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = DeskWordChartTest.insertAndSelect(user);
        List<RectF> before = SheetChartTest.bars(word);
        user.tapId(R.id.yozo_ui_sub_menu_chart_data_source);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TableLayout table = AppDriver.find(dialog.getWindow().getDecorView(), TableLayout.class);
        // five rows of four cells: the series' names over the categories and their values
        assertEquals(5, table.getChildCount());
        assertEquals(4, ((TableRow) table.getChildAt(0)).getChildCount());
        assertEquals("Series 1", ((EditText) ((TableRow) table.getChildAt(0)).getChildAt(1)).getText().toString());
        EditText field = (EditText) ((TableRow) table.getChildAt(2)).getChildAt(1);
        assertEquals("2.5", field.getText().toString());
        field.setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        user.driver.follow();
        assertTrue(SheetChartTest.bars(word).get(1).height() > before.get(1).height());

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> {
            try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
                XWPFChart chart = saved.getCharts().get(0);
                return chart.getChartSeries().get(0).getSeries(0).getValuesData().getPointAt(1).doubleValue() == 5
                        && chart.getWorkbook().getSheetAt(0).getRow(2).getCell(1).getNumericCellValue() == 5;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
