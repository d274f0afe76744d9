/*
 * Writes a short text file, registers a share target with PhoneUser.installShareApp, opens the
 * file in the reader and shares it through the more entry to that target. The last intent sent
 * outside the app, taken from user.driver.external, must be a chooser wrapping an ACTION_SEND
 * aimed at the installed component. The stream URI it carries is queried through the content
 * resolver, and the OpenableColumns row must give the file's name and its size on storage.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.syrotro.office.AppDriver;
import com.syrotro.office.txt.TxtFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** A text file on the phone: Share in the reader sends the file to the app picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TxtShareTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void shareSendsTheFile() throws Exception {
        TxtFiles.put("Documents/notes.txt", TxtFiles.lines("shared", 20), "UTF-8");
        // The returned ComponentName is the expected target of the send intent.
        ComponentName notes = PhoneUser.installShareApp("com.example.notes", "Example Notes");
        user.start();
        user.driver.serveFrameService();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        user.readTxt("notes.txt");

        user.tap("Share");
        user.tap(user.top().getString(R.string.yozo_ui_share_more));
        user.tap("Example Notes");
        // The chooser is taken as the latest entry in external, so earlier outside intents do not
        // affect the check.
        Intent chooser = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(notes, send.getComponent());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the app's own file provider, so the file goes out as content and
        // not as a path.
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", file.getAuthority());
        try (Cursor seen = user.top().getContentResolver().query(file, null, null, null, null)) {
            // moveToFirst puts the cursor on its first row before the name and size columns are
            // read.
            seen.moveToFirst();
            assertEquals("notes.txt", seen.getString(seen.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(PhoneUser.storage("Documents/notes.txt").length(),
                    seen.getLong(seen.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
