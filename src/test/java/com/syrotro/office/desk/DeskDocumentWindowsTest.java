package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP1;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * On the desk, a Word document tapped in the desk's file list opens in the desk's window slot that
 * AppFrameManagerService gives out, titled with the file's name; a second Word document opens in
 * the next slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskDocumentWindowsTest {

    private final TabletUser user = new TabletUser();

    private static CharSequence title(Activity window) {
        return ((TextView) window.findViewById(R.id.yozo_ui_app_frame_title_text_view)).getText();
    }

    @Test
    public void wordDocumentsOpenInTheDeskSlots() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Report");
        File letter = AppDriver.putWordOnDevice("Download/letter.docx", "Letter");
        TxtFiles.deskAllDocuments(user);
        user.tap("report.docx");
        Activity first = TxtFiles.awaitTop(user.driver, AppDeskFrameActivity_WP0.class);
        StandIn.await(() -> "report.docx".contentEquals(title(first)));

        // a second Word document, handed over by another app, opens in the next slot
        Activity second = user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(letter), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .setPackage("com.syrotro.office"));
        assertEquals(AppDeskFrameActivity_WP1.class, second.getClass());
        StandIn.await(() -> "letter.docx".contentEquals(title(second)));
    }
}
