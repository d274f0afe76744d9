package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOuterShadowEffect;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A sheet's picture on the phone: a tap on the inserted picture selects it (framed) and shows its
 * picture page, whose first shadow gives it a shadow down and to the right (its spPr's
 * a:outerShdw), which the grid draws and the saved file has.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetPictureSelectTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aTappedPictureShowsItsPageAndTakesAShadow() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/pictured.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "pictured.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "4");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_picture);
        user.answerPicker(40, 30);
        SheetWindowTest.tapCell(user, sheet, "E", "2");

        RectF box = PhoneUser.drawnPictures(sheet, 40).get(0);
        SheetShapeMoveTest.drag(user, sheet, box.centerX(), box.centerY(), box.centerX(), box.centerY());
        assertTrue(sheet.getSelectedPicture() != null);
        user.await("the picture page", () -> user.top().findViewById(R.id.yozo_ui_ss_option_id_picture_effect_02) != null
                && user.top().findViewById(R.id.yozo_ui_ss_option_id_picture_effect_02).isShown());
        user.tapId(R.id.yozo_ui_ss_option_id_picture_effect_02);
        // the shadow drawn 3 pt down and to the right of the picture
        RectF drawn = WordShapeFormatTest.drawn(sheet, 0x66000000);
        assertTrue(drawn.left > box.left && drawn.top > box.top);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/pictured.xlsx")))) {
            CTOuterShadowEffect shadow = ((XSSFPicture) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0))
                    .getCTPicture().getSpPr().getEffectLst().getOuterShdw();
            assertEquals(45 * 60000, shadow.getDir());
        }
    }
}
