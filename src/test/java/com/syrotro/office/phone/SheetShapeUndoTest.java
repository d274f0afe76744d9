package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import emo.ss.control.SheetTable;

/**
 * Undo and Redo of a sheet's objects on the phone: a rectangle inserted is taken back by the
 * toolbar's Undo and put again by its Redo; a chart deleted from its menu comes back with Undo,
 * its part with it. Each step saved and read with POI.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetShapeUndoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void anInsertedRectangleAndADeletedChartAreTakenBackAndPutAgain() throws Exception {
        SheetWindowTest.write("Documents/sales.xlsx", SheetChartTitleTest::salesChart);
        Activity window = SheetWindowTest.openToEdit(user, "sales.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_shape_02);

        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(List.of("XSSFGraphicFrame at 2", "charts 1"), saved());
        user.tapId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals(List.of("XSSFGraphicFrame at 2", "XSSFSimpleShape at 0", "charts 1"), saved());

        SheetWindowTest.tapCell(user, sheet, "F", "8");
        user.tap("Delete");
        assertEquals(List.of("XSSFSimpleShape at 0", "charts 0"), saved());
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(List.of("XSSFGraphicFrame at 2", "XSSFSimpleShape at 0", "charts 1"), saved());
    }

    /** Saves with the toolbar's Save; the saved sheet's objects in order, each with its first column, and the count of its charts' parts. */
    private List<String> saved() throws Exception {
        user.tapId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/sales.xlsx")))) {
            XSSFDrawing drawing = saved.getSheetAt(0).getDrawingPatriarch();
            List<String> objects = new ArrayList<>();
            for (XSSFShape shape : drawing.getShapes()) {
                objects.add(shape.getClass().getSimpleName() + " at " + ((XSSFClientAnchor) shape.getAnchor()).getCol1());
            }
            objects.add("charts " + drawing.getCharts().size());
            return objects;
        }
    }
}
