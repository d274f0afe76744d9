/*
 * Builds a one-paragraph docx in the app's files dir, shares it through the app's FileProvider and
 * opens it with a VIEW intent carrying username, deviceID and a sandbox path extra. After the Word
 * view shows, the title is edited through the InputConnection returned by
 * WordEditTest.tapEndOfTitle and saved. The save must write the text to the sandbox copy under the
 * cache dir, make that copy byte-identical to the working copy, and broadcast one after-save
 * intent naming the sandbox path. The sandbox file is then replaced by a directory, and a second
 * save updates only the working copy, with no further broadcast.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;

import androidx.core.content.FileProvider;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Word on the phone, a document the WeLink work app hands over (this app's file provider with the
 * sandbox extras): a save writes the working copy back to the sandbox copy and tells WeLink its
 * path; when that copy cannot be written, WeLink is not told the file is saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeLinkSaveTest {

    /**
     * The broadcast action the app sends after a save; saves() counts intents with this action.
     */
    private static final String SAVED = "cn.wps.moffice.broadcast.AfterSaved";

    private final PhoneUser user = new PhoneUser();

    @Test
    public void saveIsReportedOnlyWhenTheSandboxCopyIsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File handed = new File(app.getFilesDir(), "report.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(handed)) {
            doc.createParagraph().createRun().setText("Quarterly report");
            doc.write(out);
        }
        // shared storage is mounted, as on a phone (Robolectric's reads "removed")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        user.driver.serveFrameService();
        user.start();
        // The URI uses the provider's authority, so the app receives the file as content, readable
        // through the grant flag set below.
        Uri uri = FileProvider.getUriForFile(app, "com.syrotro.office.ui.FILE_PROVIDER", handed);
        // setPackage makes this app resolve the intent, and the three extras carry the user,
        // device and sandbox path.
        user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .putExtra("username", "worker").putExtra("deviceID", "device").putExtra("huawei_sandbox_path", "/sandbox")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setPackage("com.syrotro.office"));
        // Waits until the main container has a laid-out child with a width; that child is the Word
        // view taken below.
        user.await("the document", () -> {
            ViewGroup container = user.top().findViewById(R.id.a0000_main_view_container);
            return container != null && container.getChildCount() > 0 && container.getChildAt(0).getWidth() > 0;
        });
        WordControl view = (WordControl) ((ViewGroup) user.top().findViewById(R.id.a0000_main_view_container)).getChildAt(0);
        // Expected locations only: the sandbox copy in the cache's welink folder and the working
        // copy in its plain subfolder. Neither is created by the test.
        File sandbox = new File(app.getCacheDir(), "welink/report.docx");
        File working = new File(app.getCacheDir(), "welink/plain/report.docx");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        // settle gives the mode switch a second before the caret is placed.
        user.driver.settle(java.time.Duration.ofSeconds(1));
        InputConnection keyboard = WordEditTest.tapEndOfTitle(user, view);
        // commitText with newCursorPosition 1 leaves the caret after the inserted text, so the
        // later "6" lands after "2025".
        keyboard.commitText(" 2025", 1);
        assertEquals("Quarterly report 2025", WordEditTest.model(view).getParagraphs().get(0).getText());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        List<Intent> saved = saves(app);
        // One save gives exactly one broadcast, and its SavePath extra is the sandbox path.
        assertEquals(1, saved.size());
        assertEquals(sandbox.getAbsolutePath(), saved.get(0).getStringExtra("SavePath"));
        assertEquals("Quarterly report 2025", AppDriver.textOf(sandbox).trim());
        assertArrayEquals(Files.readAllBytes(working.toPath()), Files.readAllBytes(sandbox.toPath()));

        // the sandbox copy can no longer be written: the next save is not reported
        assertTrue(sandbox.delete() && sandbox.mkdir());
        keyboard.commitText("6", 1);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        // The working copy still takes the edit, "Quarterly report 20256", while the broadcast
        // count stays at 1.
        assertEquals("Quarterly report 20256", AppDriver.textOf(working).trim());
        assertEquals(1, saves(app).size());
    }

    /**
     * Filters every broadcast the application has sent by the after-save action; the list covers
     * the whole test, so the counts are cumulative.
     */
    private static List<Intent> saves(Application app) {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> SAVED.equals(intent.getAction())).collect(Collectors.toList());
    }
}
