/*
 * Shares a document from the desk's all-documents list with another app on the device. The app is
 * a mail component registered with the package manager for ACTION_SEND of any type. The share
 * dialog is opened, dropped by a recreate, and opened again before the share item is tapped. The
 * last outgoing intent must be a chooser wrapping a send aimed at that component. Its stream
 * address must resolve in the media index to the placed file's path.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;

/**
 * On the desk (the minipad shows the same share dialog): share a document through its item pop-up
 * with another app of the device, which gets the file itself.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskShareTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void shareAFileWithAnotherApp() throws Exception {
        // The returned file is kept so its absolute path can be compared with what the shared
        // address resolves to.
        File report = AppDriver.putOnDevice("Documents/report.docx");
        MediaIndex.install();
        // a mail app on the device that takes shared files
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.ComposeActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, send);
        AppDriver.selectUi("desk");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        driver.settle(Duration.ofSeconds(1));

        // Path to the dialog: the all-documents tab, the item's morework pop-up, then share. Each
        // step waits a second for the next view to appear.
        driver.click(driver.top().getString(R.string.yozo_ui_all_doc));
        driver.settle(Duration.ofSeconds(1));
        driver.click(driver.top().getString(R.string.yozo_ui_morework));
        driver.settle(Duration.ofSeconds(1));
        driver.click(driver.top().getString(R.string.yozo_ui_share));
        driver.settle(Duration.ofSeconds(1));
        driver.recreate(); // turned while the share dialog shows: it closes, and the user opens it again
        assertNull(driver.view(R.id.ll_shareitem));
        driver.click(driver.top().getString(R.string.yozo_ui_morework));
        driver.settle(Duration.ofSeconds(1));
        driver.click(driver.top().getString(R.string.yozo_ui_share));
        driver.settle(Duration.ofSeconds(1));
        driver.clickId(R.id.ll_shareitem);
        driver.settle(Duration.ofSeconds(1));

        // The last entry is taken because earlier actions may also have recorded outgoing intents.
        Intent chooser = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The inner intent names the mail component directly, not just an action for the chooser
        // to resolve.
        assertEquals(mail, shared.getComponent());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // the address names the document in the device's media index
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(stream, new String[] {MediaStore.Files.FileColumns.DATA}, null, null, null)) {
            // One row must come back, and its DATA column must hold the placed file's absolute
            // path.
            assertTrue(row.moveToFirst());
            assertEquals(report.getAbsolutePath(), row.getString(0));
        }
    }
}
