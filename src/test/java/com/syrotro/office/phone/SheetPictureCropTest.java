/*
 * Drives the phone UI under Robolectric to put a picture at B4 in a new workbook, select it, turn
 * Crop on and drag its bottom-right handle to its middle. The crop button is tapped only once the
 * picture page shows it. Both drags use the box measured before selection, so the handle drag
 * starts at the picture's corner as first drawn. The grid's width is checked before the toolbar's
 * Save writes the file that POI reads back.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A sheet's picture cropped on the phone: with the picture page's Crop on, the selected picture's
 * bottom right handle dragged to its middle cuts off its right and bottom halves (its blip fill's
 * srcRect), the grid draws it half as wide and the saved file has it so.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetPictureCropTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theCropCutsThePictureToTheDraggedHandle() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/cropped.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "cropped.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "4");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_picture);
        user.answerPicker(40, 30);
        SheetWindowTest.tapCell(user, sheet, "E", "2");

        RectF box = PhoneUser.drawnPictures(sheet, 40).get(0);
        // A drag whose start and end are the same point acts as a tap at the picture's centre,
        // which selects it.
        SheetShapeMoveTest.drag(user, sheet, box.centerX(), box.centerY(), box.centerX(), box.centerY());
        user.await("the picture page", () -> user.top().findViewById(R.id.yozo_ui_ss_option_id_picture_clip) != null
                && user.top().findViewById(R.id.yozo_ui_ss_option_id_picture_clip).isShown());
        user.tapId(R.id.yozo_ui_ss_option_id_picture_clip);
        SheetShapeMoveTest.drag(user, sheet, box.right, box.bottom, box.centerX(), box.centerY());
        // Moving the handle from the corner to the centre takes off half the width, so a box drawn
        // 40 pixels wide must now be drawn about 20 wide, give or take 2 pixels.
        assertEquals(box.width() / 2, PhoneUser.drawnPictures(sheet, 20).get(0).width(), 2);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/cropped.xlsx")))) {
            CTRelativeRect cut = ((XSSFPicture) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0)).getCTPicture().getBlipFill().getSrcRect();
            // POI's parsePercent gives thousandths of a percent, so 50000 means half the source is
            // cut from the right (and, below, from the bottom), within 3000 (3%). The left edge
            // was not dragged and stays at 0.
            assertEquals(50000, POIXMLUnits.parsePercent(cut.xgetR()), 3000);
            assertEquals(50000, POIXMLUnits.parsePercent(cut.xgetB()), 3000);
            assertEquals(0, POIXMLUnits.parsePercent(cut.xgetL()));
        }
    }
}
