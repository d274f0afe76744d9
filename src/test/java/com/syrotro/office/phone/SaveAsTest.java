package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the phone: a changed workbook saved as a new name on the device; the window then shows that
 * name and the first file stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAsTest {

    private final PhoneUser user = new PhoneUser();

    /** On the started app: opens Documents/sums.xlsx from the phone's folders, puts 10 in A1 and taps Save as. */
    static void changeAndSaveAs(PhoneUser user) throws Exception {
        user.driver.serveFrameService();
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        user.tab(user.top().getString(R.string.yozo_ui_home_open));
        user.tap(user.top().getString(R.string.yozo_ui_telephone));
        user.tap("Documents");
        SheetWindowTest.open(user, "sums.xlsx");
        SheetEditTest.enterInA1(user, "10");
        user.tap(user.top().getString(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_ss_option_id_save_as);
    }

    static double a1(File file) throws Exception {
        // read-only: closing a workbook opened from a file otherwise writes it back
        try (Workbook book = WorkbookFactory.create(file, null, true)) {
            return book.getSheetAt(0).getRow(0).getCell(0).getNumericCellValue();
        }
    }

    @Test
    public void saveAsANewNameOnTheDevice() throws Exception {
        user.start();
        changeAndSaveAs(user);
        user.type(R.id.yozo_ui_select_save_path_file_name, "sums2024");
        user.tapId(R.id.yozo_ui_select_save_path_save_btn);
        File copy = PhoneUser.storage("Documents/sums2024.xlsx");
        user.await("the copy", copy::exists);
        assertEquals(10, a1(copy), 0);
        assertEquals(2, a1(PhoneUser.storage("Documents/sums.xlsx")), 0);
        assertEquals("sums2024.xlsx", ((TextView) user.top().findViewById(R.id.yozo_ui_title_text_view)).getText().toString());
        // the window goes on in the new file: changed again and saved on closing, that one holds it
        SheetEditTest.enter(user, SheetEditTest.formulaField(user.top()), "20");
        user.back();
        user.back();
        user.see("Save the changes to sums2024.xlsx?");
        user.tap("Save");
        assertEquals(20, a1(copy), 0);
        assertEquals(2, a1(PhoneUser.storage("Documents/sums.xlsx")), 0);
        // a name with a character past the emoji blocks (U+20BB7, a CJK ideograph) is taken
        SheetWindowTest.open(user, "sums.xlsx");
        user.tap(user.top().getString(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_ss_option_id_save_as);
        user.type(R.id.yozo_ui_select_save_path_file_name, "\uD842\uDFB7\u91CE");
        user.tapId(R.id.yozo_ui_select_save_path_save_btn);
        user.await("the copy named \uD842\uDFB7\u91CE", PhoneUser.storage("Documents/\uD842\uDFB7\u91CE.xlsx")::exists);
    }
}
