package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.TextAlign;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFTextParagraph;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A sheet's text box on the phone: the Insert page's text box takes the keyboard's text at once;
 * tapped, its Home page makes it bold and centred, bulleted and indented, its line spacing page 1.5
 * lines, its shape page's text alignment puts it at the bottom; the grid draws its text and the
 * saved file keeps it all in the shape's txBody.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetTextBoxTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aTextBoxIsTypedFormattedAndSaved() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/box.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "box.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "4");

        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_shape_01);
        sheet.onCreateInputConnection(new EditorInfo()).commitText("Sales\nNorth", 1);
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("Sales"));

        SheetWindowTest.tapCell(user, sheet, "C", "6");
        // the shape's menu (Edit text, Delete) goes
        user.back();
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_font_bold);
        user.tapId(R.id.yozo_ui_ss_option_id_para_hor_align_center);
        user.tapId(R.id.yozo_ui_ss_option_id_item_bullets_01);
        user.tapId(R.id.yozo_ui_ss_option_id_para_indent_increase);
        user.tapId(R.id.yozo_ui_ss_option_id_para_line_space);
        user.tapId(R.id.linespace_singles);
        user.tap(user.top().getString(R.string.yozo_ui_back));
        user.tap("Shape");
        user.tapId(R.id.yozo_ui_ss_option_id_shape_para_ver_align_bottom);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/box.xlsx")))) {
            XSSFSimpleShape box = (XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            assertTrue(box.getCTShape().getNvSpPr().getCNvSpPr().getTxBox());
            assertEquals(2, box.getTextParagraphs().size());
            assertEquals(VerticalAlignment.BOTTOM, box.getVerticalAlignment());
            for (XSSFTextParagraph p : box.getTextParagraphs()) {
                assertTrue(p.getTextRuns().get(0).isBold());
                assertEquals(TextAlign.CENTER, p.getTextAlign());
                assertEquals("\u25CF", p.getBulletCharacter());
                assertEquals(18, p.getLeftMargin(), 0.01);
                assertEquals(150, p.getLineSpacing(), 0.01);
            }
            assertEquals("North", box.getTextParagraphs().get(1).getText());
        }

        // a new text box deleted from its menu while typed: the keyboard's typing ends with it
        SheetWindowTest.tapCell(user, sheet, "B", "12");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_shape_01);
        SheetWindowTest.tapCell(user, sheet, "C", "14");
        user.tap("Delete");
        assertNull(sheet.onCreateInputConnection(new EditorInfo()));
    }
}
