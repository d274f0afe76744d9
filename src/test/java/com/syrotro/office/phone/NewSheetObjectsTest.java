/*
 * Creates a blank workbook from the new-document menu and selects A1 before inserting a shape,
 * then A10 before inserting a clustered column chart. It then saves and reopens the workbook via
 * NewDocumentTest.saveAndReopen. The reopened first sheet's drawing must hold exactly those two
 * objects in that order, and one chart.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppFrameActivity_SS0;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFGraphicFrame;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import emo.ss.control.SheetTable;

/**
 * On the phone, a new workbook (the blank .xlsx template) shows its edit panel at once, takes
 * Insert's rectangle and a chart, and is saved with them; the saved file, opened from the file
 * list, holds both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewSheetObjectsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aNewWorkbookKeepsARectangleAndAChart() throws Exception {
        StandIn.ensureRunning();
        user.driver.serveFrameService();
        user.start();
        NewDocumentTest.createBlank(user, 2, AppFrameActivity_SS0.class, XSSFWorkbook.class, "Blank.xls");
        // sheetIn finds the SheetTable in the window's view tree, which the cell taps below need.
        SheetTable sheet = SheetWindowTest.sheetIn(user.top().getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_shape_02);
        // A different cell is selected before the chart, so the chart is not inserted over the
        // selection the rectangle was placed at.
        SheetWindowTest.tapCell(user, sheet, "A", "10");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_chart);
        user.tap("Column");
        user.tap("Clustered");

        // The file is saved under the window's title in the storage root and read back as a POI
        // model, returned as Object, hence the cast.
        XSSFWorkbook saved = (XSSFWorkbook) NewDocumentTest.saveAndReopen(user, "Blank.xls");
        XSSFDrawing drawing = saved.getSheetAt(0).getDrawingPatriarch();
        // Lists compare in order, so the shape must come before the chart's graphic frame, and any
        // extra object fails.
        assertEquals(List.of(XSSFSimpleShape.class, XSSFGraphicFrame.class),
                drawing.getShapes().stream().map(Object::getClass).collect(java.util.stream.Collectors.toList()));
        assertEquals(1, drawing.getCharts().size());
    }
}
