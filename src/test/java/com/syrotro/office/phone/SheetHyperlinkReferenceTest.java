package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;


import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

/**
 * The hyperlink dialog's reference to a place in the workbook: one that names no cell is refused
 * (the dialog stays), a sheet's name with a space is taken as picked and saved quoted.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetHyperlinkReferenceTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aReferenceNoCellHasIsRefusedAndASheetNameWithASpaceIsQuoted() throws Exception {
        File file = SheetWindowTest.write("Documents/links.xlsx", book -> {
            book.createSheet("Sheet1");
            book.createSheet("Q1 data");
        });
        SheetWindowTest.tapCell(user, SheetWindowTest.openFromAnotherApp(user, file), "A", "1");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_hyperlink);
        user.tapId(R.id.tv_hyperlink_sheet);
        SheetHyperlinkTest.pick(user, "Q1 data");
        // the text to show, typed, stays while the reference is typed
        user.type(R.id.et_hyperlink_show_text, "Q1 figures");
        user.type(R.id.et_hyperlink_quote, "B0");
        user.tap("OK");
        user.see("The reference is not valid.");
        user.tap("OK");
        user.type(R.id.et_hyperlink_quote, "B3");
        user.tap("OK");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            assertEquals("'Q1 data'!B3", saved.getSheet("Sheet1").getHyperlink(0, 0).getAddress());
            assertEquals("Q1 figures", saved.getSheet("Sheet1").getRow(0).getCell(0).getStringCellValue());
        }
    }
}
