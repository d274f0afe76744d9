/*
 * Puts the sample files in storage, adds an external directory named sdcard1 holding one text
 * file, starts the app and opens the Open tab. It walks three routes in turn: Phone then
 * Documents, the Downloads entry, and SD card. After each opened file, back presses return to
 * where the next route starts. assertOpened checks the activity on top right after a file is
 * tapped.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syrotro.DispatchActivity;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.ui.common.open.FileSdCardActivity;
import com.syrotro.office.phone.ui.common.open.LocalPhoneActivity;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * On the phone: from the Open tab, browse the phone's storage, a common folder and the SD card, and
 * open a document, which reaches the app's router with that file.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FileBrowseTest {

    private final PhoneUser user = new PhoneUser();

    /**
     * Passes when DispatchActivity is on top with an ACTION_VIEW intent whose data string equals
     * the file's plain path as File.getPath gives it, not a file: URI.
     */
    private void assertOpened(File file) {
        Activity top = user.top();
        assertEquals(DispatchActivity.class, top.getClass());
        assertEquals(Intent.ACTION_VIEW, top.getIntent().getAction());
        assertEquals(file.getPath(), top.getIntent().getDataString());
    }

    @Test
    public void browsePhoneCommonFolderAndSdCardThenOpenADocument() throws Exception {
        PhoneUser.putFiles();
        File card = ShadowEnvironment.addExternalDir("sdcard1");
        Files.write(new File(card, "card-notes.txt").toPath(), "on the card".getBytes());
        user.start();
        user.tab("Open");

        user.tap("Phone");
        assertEquals(LocalPhoneActivity.class, user.top().getClass());
        user.see("notes.txt");
        assertTrue(user.texts().containsAll(java.util.Arrays.asList("Documents", "Download")));
        user.tap("Documents");
        user.see("budget.xlsx");
        user.tap("report.docx");
        assertOpened(PhoneUser.storage("Documents/report.docx"));
        assertEquals("report.docx", user.top().getIntent().getStringExtra("File_Name"));
        // Three backs leave DispatchActivity, the Documents list and the phone's root list, in
        // that order, returning to the main screen.
        user.driver.back();
        user.see("budget.xlsx");
        user.driver.back();
        user.see("notes.txt");
        user.driver.back();
        assertEquals(PhoneMainActivity.class, user.top().getClass());

        user.tap("Downloads");
        user.see("slides.pptx");
        user.tap("manual.pdf");
        assertOpened(PhoneUser.storage("Download/manual.pdf"));
        // Two backs leave DispatchActivity and the Downloads list, so SD card is tapped from the
        // main screen.
        user.driver.back();
        user.driver.back();

        user.tap("SD card");
        assertEquals(FileSdCardActivity.class, user.top().getClass());
        user.tap("card-notes.txt");
        File onCard = new File(card, "card-notes.txt");
        assertOpened(onCard);
        // The serialized FileModel extra carries the file's full path on the card as its display
        // path.
        FileModel model = (FileModel) user.top().getIntent().getSerializableExtra("File_Model");
        assertEquals(onCard.getPath(), model.getDisplayPath());
    }
}
