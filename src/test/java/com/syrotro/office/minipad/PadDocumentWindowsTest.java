package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * On the minipad, Word documents tapped in the minipad's file list open in the minipad's document
 * window titled with the file's name, and a second one handed over by another app opens in the next
 * slot the frame service hands out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadDocumentWindowsTest {

    private final TabletUser user = new TabletUser();

    private static CharSequence title(Activity window) {
        return ((TextView) window.findViewById(R.id.yozo_ui_app_frame_title_text_view)).getText();
    }

    @Test
    public void wordDocumentsOpenInTheMinipadWindowSlots() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "a report");
        File letter = AppDriver.putWordOnDevice("Download/letter.docx", "a letter");
        TxtFiles.minipadDocuments(user);

        user.tap("report.docx");
        Activity first = TxtFiles.awaitTop(user.driver, AppPadFrameActivity_WP0.class);
        StandIn.await(() -> "report.docx".contentEquals(title(first)));

        // another app hands over a second Word document while the first is open: the next slot
        Activity second = user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(letter), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .setPackage("com.syrotro.office"));
        assertEquals(AppPadFrameActivity_WP1.class, second.getClass());
        StandIn.await(() -> "letter.docx".contentEquals(title(second)));
    }
}
