/*
 * Builds a workbook whose one sheet holds a text box, opens it for editing, selects the box by
 * tapping a cell under it and sets its margins through the helper shared with the word processor
 * test. It then saves and reads the insets back with POI.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Action 242 for a sheet on the phone: a selected text box's shape page → Margins sets its inner
 * text margins (top 0.5, bottom 0.4, left 1, right 0.2 cm) in its bodyPr insets; saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SheetTextBoxMarginsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void sheetsTextBoxTakesTheMargins() throws Exception {
        XSSFWorkbook book = new XSSFWorkbook();
        // The anchor runs from column index 1, row index 3 to column index 4, row index 8, that is
        // from B4 to E9, so the tap on C6 below falls inside it.
        XSSFSimpleShape note = book.createSheet("Notes").createDrawingPatriarch().createTextbox(new XSSFClientAnchor(0, 0, 0, 0, 1, 3, 4, 8));
        note.setText("Note");
        // Sets the txBox flag, so the file describes a text box and not a plain shape.
        note.getCTShape().getNvSpPr().getCNvSpPr().setTxBox(true);
        SheetWindowTest.put(book, "Documents/box.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "box.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "C", "6");
        WordTextBoxMarginsTest.margins(user, R.id.yozo_ui_ss_option_id_shape_margin);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/box.xlsx")))) {
            XSSFSimpleShape box = (XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            double cm = WordTextBoxMarginsTest.CM;
            // The expected values follow left, top, right, bottom, the order of the getters below,
            // not the order in which the margins are entered.
            assertArrayEquals(new double[] {cm, 0.5 * cm, 0.2 * cm, 0.4 * cm},
                    new double[] {box.getLeftInset(), box.getTopInset(), box.getRightInset(), box.getBottomInset()}, 0.01);
        }
    }
}
