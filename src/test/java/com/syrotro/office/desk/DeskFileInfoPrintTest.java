package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.TextView;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Jobs 42 and 39 on the desk: the Word window's File tab shows the document's name, type, size
 * and place, and its Print hands a PDF of the document's page to the print service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi", shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
public class DeskFileInfoPrintTest {

    private final TabletUser user = new TabletUser();

    private String shown(int id) {
        return ((TextView) user.driver.view(id)).getText().toString();
    }

    @Test
    public void infoShowsTheFileAndPrintHandsItsPdfOn() throws Exception {
        File report = AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_document_info);
        assertEquals("report", shown(R.id.tv_filename));
        assertEquals("docx", shown(R.id.tv_filetype));
        assertEquals(new BigDecimal(report.length()).divide(new BigDecimal(1024), 2, RoundingMode.CEILING) + " KB",
                shown(R.id.tv_filesize));
        assertEquals(report.getAbsolutePath(), shown(R.id.tv_fileloc));
        user.tapId(R.id.yozo_ui_file_info_sure);

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_print);
        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf").getAbsolutePath(),
                job.name);
        try (PDDocument printed = Loader.loadPDF(job.printed)) {
            assertEquals(1, printed.getNumberOfPages());
        }
    }
}
