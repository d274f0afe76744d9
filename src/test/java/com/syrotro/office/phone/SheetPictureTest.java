/*
 * Checks on the phone UI, run under Robolectric, that a picture answered to the Insert page's
 * picture item lands at the selected cell B4 in both the grid and the saved file. B4 is tapped
 * first so the insert has a target. The drawn picture box is then compared with where the header
 * labels are drawn. Finally the toolbar's Save writes the file that POI reads back.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFShape;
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
 * A sheet's picture on the phone: the Insert page's picture item asks the system's picker; the
 * picture it answers with goes into POI's drawing of the sheet at the selected cell, the grid draws
 * it there, and the saved file holds it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetPictureTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aPickedPictureIsDrawnInTheSheetAndSaved() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "sums.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "4");

        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_picture);
        user.answerPicker(40, 30);

        List<RectF> drawn = PhoneUser.drawnPictures(sheet, 40);
        assertEquals(1, drawn.size());
        android.graphics.PointF b = SheetWindowTest.drawnTexts(sheet).get("B");
        android.graphics.PointF four = SheetWindowTest.drawnTexts(sheet).get("4");
        // A point 4 pixels right of column B's header label and 4 pixels above row 4's label is
        // taken as lying inside B4, so the drawn picture must cover it.
        assertTrue(drawn.get(0).contains(b.x + 4, four.y - 4));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/sums.xlsx")))) {
            List<XSSFShape> shapes = saved.getSheetAt(0).getDrawingPatriarch().getShapes();
            assertEquals(1, shapes.size());
            XSSFPicture picture = (XSSFPicture) shapes.get(0);
            // POI's anchor indexes are zero-based, so column 1 and row 3 are B and 4, the cell
            // tapped before the insert.
            assertEquals(1, picture.getClientAnchor().getCol1());
            assertEquals(3, picture.getClientAnchor().getRow1());
            assertEquals(XSSFWorkbook.PICTURE_TYPE_PNG, picture.getPictureData().getPictureType());
        }
    }
}
