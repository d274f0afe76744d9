package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.multiprocess.AppFrameActivity_WP1;
import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the phone, a document tapped in the app, and documents that another app hands over, open in
 * the window slots that AppFrameManagerService gives out; a document already open is not opened
 * twice, and closing a window frees its slot.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DocumentWindowsTest {

    private final PhoneUser user = new PhoneUser();

    private static Intent view(File file) {
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .setPackage("com.syrotro.office");
    }

    private static CharSequence title(Activity window) {
        return ((TextView) window.findViewById(R.id.yozo_ui_title_text_view)).getText();
    }

    private long windowsStarted() {
        return user.driver.started.stream()
                .filter(c -> c.getName().startsWith("com.syrotro.multiprocess.AppFrameActivity_")).count();
    }

    @Test
    public void documentsOpenInTheirSlotsOnceEach() throws Exception {
        PhoneUser.putFiles();
        File letter = PhoneUser.put("Download/letter.docx", "a letter");
        File memo = PhoneUser.put("Download/memo.docx", "a memo");
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Documents", "report.docx");
        user.await("the window", () -> user.top() instanceof AppFrameActivity_WP0);
        Activity first = user.top();
        assertEquals(AppFrameActivity_WP0.class, first.getClass());
        // the window titles itself with the file's name once it opens the file
        user.await("the window's title", () -> "report.docx".contentEquals(title(first)));
        assertEquals(PhoneUser.storage("Documents/report.docx").getPath(), first.getIntent().getDataString());

        // another app hands over a second Word document: it opens in the next slot
        Activity second = user.driver.open(view(letter));
        assertEquals(AppFrameActivity_WP1.class, second.getClass());
        user.await("the second window's title", () -> "letter.docx".contentEquals(title(second)));

        // the first document again: its window is brought back, no window is opened for it
        long windows = windowsStarted();
        user.driver.open(view(PhoneUser.storage("Documents/report.docx")));
        assertEquals(windows, windowsStarted());

        // closing the second window frees slot 1 for the next document
        while (!(user.driver.top() instanceof AppFrameActivity_WP1)) {
            user.driver.back();
        }
        user.driver.back();
        assertEquals(AppFrameActivity_WP1.class, user.driver.open(view(memo)).getClass());
    }
}
