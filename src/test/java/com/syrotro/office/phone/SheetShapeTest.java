/*
 * Runs the phone UI under Robolectric through a rectangle's life in a new workbook: inserted at
 * B4, filled red from the shape page, saved and read back with POI, then deleted. The colour
 * checks read one grid pixel near where column C's and row 6's header labels line up, a spot the
 * inserted rectangle covers. The delete is checked on the live workbook behind the window rather
 * than on a saved file, along with that same pixel.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.ShapeTypes;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.List;

import emo.ss.control.SheetTable;

/**
 * A sheet's shape on the phone: the Insert page's rectangle goes into POI's drawing of the sheet at
 * the selected cell and the grid draws it; tapped, it shows the shape page, whose red fills it; the
 * saved file holds the red rectangle; Delete from its menu takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetShapeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aRectangleIsFilledSavedAndDeleted() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/shapes.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "shapes.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "4");

        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_shape_02);
        PointF c = SheetWindowTest.drawnTexts(sheet).get("C"), six = SheetWindowTest.drawnTexts(sheet).get("6");
        // Right after insertion, the pixel must have the colour the rectangle is first drawn with.
        assertEquals(0xFF4472C4, WordSignTest.pixel(sheet, (int) c.x + 2, (int) six.y - 2));

        // Tapping inside the rectangle selects it and brings up the shape page. Its red button is
        // awaited before it is tapped.
        SheetWindowTest.tapCell(user, sheet, "C", "6");
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_red) != null
                && user.top().findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_red).isShown());
        user.tapId(R.id.yozo_ui_ss_option_id_shape_fill_color_red);
        int red = user.top().getResources().getColor(R.color.yozo_ui_color_red);
        assertEquals(red, WordSignTest.pixel(sheet, (int) c.x + 2, (int) six.y - 2));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/shapes.xlsx")))) {
            List<XSSFShape> shapes = saved.getSheetAt(0).getDrawingPatriarch().getShapes();
            assertEquals(1, shapes.size());
            XSSFSimpleShape rectangle = (XSSFSimpleShape) shapes.get(0);
            assertEquals(ShapeTypes.RECT, rectangle.getShapeType());
            assertEquals(1, ((XSSFClientAnchor) rectangle.getAnchor()).getCol1());
            byte[] fill = rectangle.getCTShape().getSpPr().getSolidFill().getSrgbClr().getVal();
            // The saved srgbClr holds three bytes: red, green, blue. They are joined into one
            // 24-bit value and compared with the resource colour with its alpha byte masked off.
            assertEquals(red & 0xFFFFFF, (fill[0] & 0xFF) << 16 | (fill[1] & 0xFF) << 8 | fill[2] & 0xFF);
        }

        SheetWindowTest.tapCell(user, sheet, "C", "6");
        user.tap("Delete");
        // The active binder's source is the workbook the window edits, so the removal shows
        // without saving.
        XSSFWorkbook model = (XSSFWorkbook) emo.main.MainApp.getInstance().getActiveBinder().getSource();
        assertTrue(model.getSheetAt(0).getDrawingPatriarch().getShapes().isEmpty());
        assertNotEquals(red, WordSignTest.pixel(sheet, (int) c.x + 2, (int) six.y - 2));
    }
}
