/*
 * Inserts two rectangles, at B4 and B12, in a new workbook on the phone under Robolectric, then
 * selects the B4 one by tapping C6. That rectangle's layer and outline are then changed. The
 * border-width button is awaited first, since both it and the quick bar's Layer belong to the page
 * that appears with the selection. The saved file, read back with POI, is checked for drawing
 * order and line widths.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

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
 * Sheets on the phone: of two rectangles, the first one tapped is brought to the front by its quick
 * bar's Layer (last in the sheet's drawing) and its border width More makes its outline 3 pt; the
 * saved file has both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetShapeLayerTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void broughtToFrontAndOutlined() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/shapes.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "shapes.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        for (String row : new String[]{"4", "12"}) {
            SheetWindowTest.tapCell(user, sheet, "B", row);
            user.tap("Insert");
            user.tapId(R.id.yozo_ui_ss_option_id_insert_shape_02);
        }

        SheetWindowTest.tapCell(user, sheet, "C", "6");
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_ss_option_id_shape_border_width_more) != null
                && user.top().findViewById(R.id.yozo_ui_ss_option_id_shape_border_width_more).isShown());
        // Layer opens its own list. Back then returns to the shape page so its border-width More
        // button can be tapped.
        WordReadQuickBarTest.tapQuick(user, user.top().findViewById(R.id.yozo_ui_app_frame_option_container), "Layer");
        user.driver.click("Bring to front");
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_ss_option_id_shape_border_width_more);
        user.driver.click("3.0");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/shapes.xlsx")))) {
            List<XSSFShape> shapes = saved.getSheetAt(0).getDrawingPatriarch().getShapes();
            // Bring to front moved the B4 rectangle to the end of the drawing. Index 0 is now the
            // B12 one (zero-based row 11) and index 1 the B4 one (row 3).
            assertEquals(11, ((XSSFClientAnchor) shapes.get(0).getAnchor()).getRow1());
            assertEquals(3, ((XSSFClientAnchor) shapes.get(1).getAnchor()).getRow1());
            assertEquals(3, SheetTable.lineWidth((XSSFSimpleShape) shapes.get(1)), 0.01);
            // Only the selected rectangle took the 3 pt outline; the other keeps 0.75.
            assertEquals(0.75, SheetTable.lineWidth((XSSFSimpleShape) shapes.get(0)), 0.01);
        }
    }
}
