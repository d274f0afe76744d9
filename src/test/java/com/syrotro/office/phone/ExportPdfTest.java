package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * Job 37 on the phone: Export as PDF in a document window's file page writes a PDF next to the
 * document; a presentation's has a page a slide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExportPdfTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void presentationExportsAPageASlide() throws Exception {
        WindowDocuments.putTalk();
        WindowDocuments.open(user, "Download", "talk.pptx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_pg_option_id_file_export_pdf);
        user.tapId(R.id.yozo_ui_select_save_path_save_btn);
        File pdf = PhoneUser.storage("Download/talk.pdf");
        user.await("the PDF", pdf::exists);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertEquals(2, exported.getNumberOfPages());
        }
    }
}
