/*
 * Checks on the desk that Share in the text reader sends notes.txt to an installed app. The last
 * intent the driver records as leaving the app must be a chooser wrapping an ACTION_SEND. The
 * EXTRA_STREAM address in that send is queried through the content resolver, and it must lead back
 * to the file's path in the media store.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.syrotro.office.AppDriver;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A text file on the desk: Share in the reader's menu sends the file to the app picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class TxtDeskShareTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void shareSendsTheFile() throws Exception {
        File notes = TxtFiles.put("Documents/notes.txt", TxtFiles.lines("shared", 20), "UTF-8");
        // The app is installed before sharing so that the share list offers it to pick.
        TxtFiles.installShareApp("com.example.mail", "Example Mail");
        TxtFiles.deskAllDocuments(user);
        TxtFiles.read(user.driver, notes.getName());

        user.driver.clickId(R.id.yozo_ui_app_frame_toolbar_expand);
        user.tap(user.text(R.string.yozo_ui_share));
        TxtFiles.shareWith(user.driver, "Example Mail");
        // Takes the last intent in the driver's list of external intents, which is the one the
        // share just started.
        Intent chooser = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content address rather than a path, so the path is checked by querying
        // it.
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // the address names the file in the device's media index
        try (Cursor row = user.driver.top().getContentResolver()
                .query(file, new String[] {MediaStore.Files.FileColumns.DATA}, null, null, null)) {
            // moveToFirst returns false when the address names no row.
            assertTrue(row.moveToFirst());
            assertEquals(notes.getAbsolutePath(), row.getString(0));
        }
    }
}
