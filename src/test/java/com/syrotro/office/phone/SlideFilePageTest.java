package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * On the phone through a presentation window's File page, as a person reads it: Export as PDF and
 * Save as go through the save dialog's Save, then Email hands the presentation, now under its new
 * name, to the mail app. The presentation comes from another app (a file: URI), as a document
 * opened outside the app's own file lists does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideFilePageTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void exportSaveAsAndEmailFromTheFilePage() throws Exception {
        ComponentName mail = PhoneUser.installShareApp("com.android.email", "Mail");
        File talk = WindowDocuments.putTalk();
        user.driver.serveFrameService();
        user.start();
        user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(talk), "application/vnd.openxmlformats-officedocument.presentationml.presentation")
                .setPackage("com.syrotro.office"));
        user.tap("File");
        user.tap("Export as PDF");
        user.see("Save location");
        user.tap("Save");
        File pdf = PhoneUser.storage("Download/talk.pdf");
        user.await("the PDF", pdf::exists);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertEquals(2, exported.getNumberOfPages());
        }

        user.tap("Save as");
        user.type(R.id.yozo_ui_select_save_path_file_name, "review");
        user.tap("Save");
        File copy = PhoneUser.storage("Download/review.pptx");
        user.await("the copy", copy::exists);
        try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(copy))) {
            assertEquals(2, show.getSlides().size());
        }

        user.tap("Email");
        user.await("the share sheet", () -> !user.driver.external.isEmpty());
        Intent send = user.driver.external.get(user.driver.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(mail, send.getComponent());
        List<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("review.pptx", files.get(0).getLastPathSegment());
    }
}
