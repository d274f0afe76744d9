/*
 * Opens a workbook from the desk's all-documents list in the sheet window, checks the File tab's
 * document info against the file on disk, then prints the current sheet and reads back the PDF the
 * print manager shadow recorded. The info check compares name, type, size and absolute path with
 * values taken from the file itself.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * On the desk, the sheet window's File tab shows the workbook's name, type, size and place, and its
 * Print of the current sheet hands a PDF of it to the print service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi", shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
public class DeskFileInfoPrintTest {

    private final TabletUser user = new TabletUser();

    // Text of the TextView with this id in the top screen.
    private String shown(int id) {
        return ((TextView) user.driver.view(id)).getText().toString();
    }

    @Test
    public void infoShowsTheFileAndPrintHandsItsPdfOn() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        // The same file under the driver's storage directory, used for the expected size and
        // location.
        File sums = new File(AppDriver.storageDir().toFile(), "Documents/sums.xlsx");
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "sums.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_ss_file_document_info);
        // The name is shown without its extension.
        assertEquals("sums", shown(R.id.tv_filename));
        View info = (View) user.driver.view(R.id.tv_filename).getParent();
        // The info panel is at least 400 dp wide; at xhdpi, density 2, that is 800 pixels.
        assertTrue(info.getWidth() >= 400 * info.getResources().getDisplayMetrics().density);
        assertEquals("xlsx", shown(R.id.tv_filetype));
        // Size is bytes over 1024, rounded up to two decimals, plus " KB": 5000 bytes gives
        // 4.8828125, shown as 4.89 KB.
        assertEquals(new BigDecimal(sums.length()).divide(new BigDecimal(1024), 2, RoundingMode.CEILING) + " KB",
                shown(R.id.tv_filesize));
        assertEquals(sums.getAbsolutePath(), shown(R.id.tv_fileloc));
        // The dialog is closed so the Print item in the File tab can be reached.
        user.tapId(R.id.yozo_ui_file_info_sure);

        user.tapId(R.id.yozo_ui_sub_menu_ss_file_print);
        user.tap(user.text(R.string.yozo_ui_desk_ss_current_sheet));
        user.tapId(R.id.btn_sure);
        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        // The job is named after a fixed PDF path in external storage, not after the workbook.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf").getAbsolutePath(),
                job.name);
        try (PDDocument printed = Loader.loadPDF(job.printed)) {
            // The empty workbook's current sheet prints as a single page.
            assertEquals(1, printed.getNumberOfPages());
        }
    }
}
