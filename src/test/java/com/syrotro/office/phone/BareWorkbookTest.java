package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collection;

/**
 * A valid workbook whose sheet has no format properties (no default row height, as other programs
 * write it) opens from the file list and shows its cells.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BareWorkbookTest {

    private final PhoneUser user = new PhoneUser();

    @Test(timeout = 300_000)
    public void aSheetWithoutDefaultRowHeightShowsItsCells() throws Exception {
        SheetWindowTest.write("Documents/bare.xlsx", book -> {
            XSSFSheet sheet = (XSSFSheet) book.createSheet("Bare");
            sheet.createRow(0).createCell(0).setCellValue("plain");
            sheet.getCTWorksheet().unsetSheetFormatPr();
        });
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Documents");
        Collection<String> drawn = SheetWindowTest.open(user, "bare.xlsx");
        assertTrue(drawn.toString(), drawn.contains("plain"));
    }
}
