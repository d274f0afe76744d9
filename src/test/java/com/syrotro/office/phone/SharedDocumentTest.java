/*
 * Simulates a mail app handing its attachment to the office app. A nested ContentProvider serves
 * files from a folder held in a static field. A Word document is written into that folder with
 * Apache POI, and the provider is registered under the mail app's authority. A VIEW intent with
 * the content URI must then open the frame activity, load the document as an XWPFDocument and show
 * its name in the window title. The folder has to be set before the provider opens anything.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import emo.main.MainApp;

/**
 * On the phone, a mail app hands over its attachment by a content: URI, which only its own provider
 * can read; the document opens in a window.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SharedDocumentTest {

    /** The mail app's provider: serves its attachments from its private folder. */
    public static class Attachments extends ContentProvider {
        /**
         * Set by the test before any file is requested; openFile resolves every name against it,
         * so a null folder would make the lookup fall back to a relative path.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            // Nothing to prepare; returning true reports the provider as loaded.
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns no cursor, so no name or size metadata is offered; only openFile serves the
            // attachment's bytes.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final PhoneUser user = new PhoneUser();

    @Test
    public void anAttachmentOpensInAWindow() throws Exception {
        // createIfNotExists reuses the folder if it is already there, so the attachment is written
        // into a folder that exists.
        Attachments.folder = RuntimeEnvironment.getTempDirectory().createIfNotExists("mail-app").toFile();
        try (XWPFDocument doc = new XWPFDocument();
             FileOutputStream out = new FileOutputStream(new File(Attachments.folder, "minutes.docx"))) {
            doc.createParagraph().createRun().setText("the minutes");
            doc.write(out);
        }
        // The authority must equal the host of the URI sent below, or the resolver finds no
        // provider for it.
        Robolectric.setupContentProvider(Attachments.class, "com.example.mail.attachments");
        // shared storage is mounted, as on a phone (Robolectric's reads "removed")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        user.driver.serveFrameService();
        user.start();

        // The intent carries a read grant on the URI and is restricted to the office app's
        // package.
        Activity window = user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://com.example.mail.attachments/minutes.docx"),
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setPackage("com.syrotro.office"));
        assertEquals(AppFrameActivity_WP0.class, window.getClass());
        // The document loads after open returns, so the test polls for an active binder before
        // checking that its source is a POI Word document.
        user.await("the document", () -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(MainApp.getInstance().getActiveBinder().getSource() instanceof XWPFDocument);
        TextView title = window.findViewById(R.id.yozo_ui_title_text_view);
        // getText returns a CharSequence, hence contentEquals; the title is polled because it is
        // set after the window appears.
        user.await("the window's title", () -> "minutes.docx".contentEquals(title.getText()));
    }
}
