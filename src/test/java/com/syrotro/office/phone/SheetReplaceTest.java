package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Sheets on the phone: in the find bar's replace row, replace puts the new text in the active cell
 * that shows the found text and moves on to the next, replace all in every other text cell (a
 * formula on them computed again, the grid and the saved file showing it); a text that no cell
 * shows is told in a prompt.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetReplaceTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void replaceOneAndAllAndTellNotFound() throws Exception {
        SheetWindowTest.write("Documents/menu.xlsx", book -> {
            Sheet menu = book.createSheet("Menu");
            Row first = menu.createRow(0);
            first.createCell(0).setCellValue("Apple pie");
            first.createCell(1).setCellFormula("A1&\"!\"");
            menu.createRow(1).createCell(0).setCellValue("apple tart");
            menu.createRow(2).createCell(0).setCellValue("Pear");
        });
        Activity window = SheetWindowTest.openToEdit(user, "menu.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        EditText cell = AppDriver.find(window.findViewById(R.id.yozo_ss_frame_formula_toolbar_container), EditText.class);
        user.tap("View");
        user.tap("Find and replace");
        user.type(R.id.yozo_ui_et_find_content, "kiwi");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        user.see("The text was not found.");
        user.tap("OK");

        user.type(R.id.yozo_ui_et_find_content, "apple");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        assertEquals("Apple pie", cell.getText().toString());
        user.tapId(R.id.yozo_ui_iv_find_replace_switch);
        user.tapId(R.id.rb_replace);
        user.type(R.id.yozo_ui_et_replace_content, "Plum");
        user.tapId(R.id.yozo_ui_iv_replace_one);
        // A1 takes the new text, the formula on it follows, and the next match becomes active
        assertTrue(SheetWindowTest.drawnTexts(sheet).keySet().contains("Plum pie!"));
        assertEquals("apple tart", cell.getText().toString());

        user.tapId(R.id.yozo_ui_tv_replace_all);
        assertTrue(SheetWindowTest.drawnTexts(sheet).keySet().contains("Plum tart"));
        user.tapId(R.id.yozo_ui_iv_back);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/menu.xlsx"), null, true)) {
            Sheet menu = saved.getSheetAt(0);
            assertEquals("Plum pie", menu.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Plum pie!", menu.getRow(0).getCell(1).getStringCellValue());
            assertEquals("Plum tart", menu.getRow(1).getCell(0).getStringCellValue());
            assertEquals("Pear", menu.getRow(2).getCell(0).getStringCellValue());
        }
    }
}
