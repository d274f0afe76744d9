/*
 * The test goes through SlideChartTest's chart helper to reach the chart's option page, opens the
 * Select data dialog, changes one value in its table and saves. It then reads the saved
 * presentation with POI and checks the new value in two places: the value cached in the chart's
 * first series and the cell of the chart's embedded workbook.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFGraphicFrame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;

/** A slide chart's data on the phone: the chart page's Select data edits the values of its embedded workbook. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideChartDataTest {

    private final PhoneUser user = new PhoneUser();

    /** The chart page's Select data (542) shows the chart's data: b's value changed and OK is saved in the chart and its workbook. */
    @Test
    public void selectDataEditsTheChartsValues() throws Exception {
        SlideChartTest.openChart(user);
        user.tapId(R.id.yozo_ui_pg_option_id_chart_datasource);
        // The dialog is the latest AlertDialog that Robolectric's shadow recorded, so it is read
        // right after the tap that shows it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TableLayout table = AppDriver.find(dialog.getWindow().getDecorView(), TableLayout.class);
        // Child 2 of the table and its child 1 are the cell that shows b's 5. In the saved
        // workbook that is row 2, cell 1 (B3, after the header row and a's row), and it is point 1
        // of the series.
        EditText field = (EditText) ((TableRow) table.getChildAt(2)).getChildAt(1);
        assertEquals("5", field.getText().toString());
        field.setText("7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click is followed so that the app applies the edit before Save.
        user.driver.follow();

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            // Shape 3 is the graphic frame that openChart taps on the first slide.
            XSLFChart chart = ((XSLFGraphicFrame) saved.getSlides().get(0).getShapes().get(3)).getChart();
            // A delta of 0 makes the check exact, so the value must be 7.0 in the series' cache as
            // well as in the workbook.
            assertEquals(7, chart.getChartSeries().get(0).getSeries(0).getValuesData().getPointAt(1).doubleValue(), 0);
            assertEquals(7, chart.getWorkbook().getSheetAt(0).getRow(2).getCell(1).getNumericCellValue(), 0);
        }
    }
}
