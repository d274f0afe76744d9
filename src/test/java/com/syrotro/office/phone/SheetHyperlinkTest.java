package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A sheet's hyperlink on the phone (Insert → Hyperlink): A1 to a web address, A2 to a cell picked
 * on another sheet (the bar naming the sheet and the cell while it is picked); the saved file
 * holds both links and their texts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetHyperlinkTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void cellsLinkToAWebAddressAndToACellOfAnotherSheet() throws Exception {
        File file = SheetWindowTest.write("Documents/links.xlsx", book -> {
            book.createSheet("Sheet1");
            book.createSheet("Sheet2").createRow(2).createCell(1).setCellValue("target");
        });
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_hyperlink);
        user.tap("Place in this document");
        pick(user, "Web page");
        user.type(R.id.et_hyperlink_address, "https://example.com/");
        user.tap("OK");

        SheetWindowTest.tapCell(user, sheet, "A", "2");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_hyperlink);
        user.tapId(R.id.tv_hyperlink_sheet);
        pick(user, "Sheet2");
        user.tap("Select a cell");
        SheetWindowTest.tapCell(user, sheet, "B", "3");
        TextView bar = user.top().findViewById(R.id.yozo_ui_ss_select_range_title_lay_text);
        user.await("the picked cell", () -> "To: Sheet2!B3".contentEquals(bar.getText()));
        // the first OK goes back to the linked cell's sheet, the second brings the dialog back
        user.tapId(R.id.yozo_ui_ss_select_range_make_page_ok);
        user.tapId(R.id.yozo_ui_ss_select_range_make_page_ok);
        user.tap("OK");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet first = saved.getSheet("Sheet1");
            Hyperlink web = first.getHyperlink(0, 0), place = first.getHyperlink(1, 0);
            assertEquals(HyperlinkType.URL, web.getType());
            assertEquals("https://example.com/", web.getAddress());
            assertEquals("https://example.com/", first.getRow(0).getCell(0).getStringCellValue());
            assertEquals(HyperlinkType.DOCUMENT, place.getType());
            assertEquals("Sheet2!B3", place.getAddress());
            assertEquals("Sheet2!B3", first.getRow(1).getCell(0).getStringCellValue());
        }
    }

    /** Taps the row of a pop-up's list that shows the text, as the list takes a tap. */
    static void pick(PhoneUser user, String text) {
        View row = user.find(text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        user.driver.follow();
    }
}
