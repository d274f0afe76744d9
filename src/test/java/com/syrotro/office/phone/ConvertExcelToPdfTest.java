/*
 * Checks that converting a workbook to PDF prints formula results. A3 holds A1+A2 over the values
 * 20 and 22, so the PDF's text must contain 42 and must not contain the formula text.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, Excel to PDF from the Tools tab prints what a formula computes, not its text.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConvertExcelToPdfTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aFormulaIsPrintedAsItsValue() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        // The test stores no result for A3, only the formula, so a 42 in the PDF has to come from
        // the conversion evaluating it.
        SheetWindowTest.write("Download/sums.xlsx", book -> {
            Sheet sheet = book.createSheet("Sums");
            sheet.createRow(0).createCell(0).setCellValue(20);
            sheet.createRow(1).createCell(0).setCellValue(22);
            sheet.createRow(2).createCell(0).setCellFormula("A1+A2");
        });
        user.start();
        StandIn.loggedIn("secret1");
        user.tab("Tools");
        user.tap(user.top().getString(R.string.yozo_ui_convert_tools_excel_to_pdf));
        user.tap("sums.xlsx");
        user.tap(user.top().getString(R.string.yozo_ui_convert_next));
        // Picking Download as the target puts the PDF beside the workbook, as sums.pdf.
        user.tap("Download");
        user.tapId(R.id.btn_convert_confirm);

        user.see(user.top().getString(R.string.yozo_ui_convert_files_success));
        String text = AppDriver.textOf(PhoneUser.storage("Download/sums.pdf"));
        // The extracted text is the assertion message, so a failure shows what the PDF actually
        // holds.
        assertTrue(text, text.contains("42"));
        assertFalse(text, text.contains("A1+A2"));
    }
}
