/*
 * Writes a Word document encrypted with POI, opens it from the phone's Download list, and answers
 * the password dialog first wrongly, then rightly. typePassword waits until the first window's
 * focused view is an EditText and only then sets its text. The final checks read MainApp's active
 * binder, showing that a Word document was loaded.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.office.AppDriver;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import emo.main.MainApp;

/**
 * A password-protected document on the phone: the window asks for the password, says so when it is
 * wrong and asks again, and opens the document with the right one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProtectedDocumentTest {

    private final PhoneUser user = new PhoneUser();

    /** Types into the dialog's password field, which holds the focus. */
    private void typePassword(String password) {
        // Waiting first keeps the cast below from meeting a null focus or a view that is not a
        // text field.
        user.await("the password field", () -> user.windows().get(0).findFocus() instanceof EditText);
        ((EditText) user.windows().get(0).findFocus()).setText(password);
    }

    @Test
    public void theRightPasswordOpensTheDocument() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Download/secret.docx");
        file.getParentFile().mkdirs();
        try (POIFSFileSystem fs = new POIFSFileSystem(); XWPFDocument doc = new XWPFDocument()) {
            doc.createParagraph().createRun().setText("a secret");
            // Agile is the encryption mode of current Office files; confirmPassword derives the
            // key from "open sesame".
            Encryptor encryptor = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
            encryptor.confirmPassword("open sesame");
            // The encrypted stream is closed before the container is written out. POI fills the
            // container's encrypted package on that close, so writing earlier would store an
            // incomplete package.
            try (OutputStream out = encryptor.getDataStream(fs)) {
                doc.write(out);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                fs.writeFilesystem(out);
            }
        }
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Download", "secret.docx");
        user.await("the window", () -> user.top() instanceof AppFrameActivity_WP0);
        user.see("Enter the password of this document");
        user.see("secret.docx");

        // The wrong password is acknowledged with OK, and the dialog must then come back for
        // another try.
        typePassword("abracadabra");
        user.tap("OK");
        user.see("The password is not correct.");
        user.tap("OK");
        user.see("Enter the password of this document");

        typePassword("open sesame");
        user.tap("OK");
        // Waits for MainApp to report an active binder; its source being an XWPFDocument shows the
        // decrypted content was read as Word.
        user.await("the document", () -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(MainApp.getInstance().getActiveBinder().getSource() instanceof XWPFDocument);
        user.notSee("Enter the password of this document");
    }
}
