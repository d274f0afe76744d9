/*
 * Opens a seeded workbook in a sheet window and taps the file page's share-by-mail item. It then
 * inspects the last external intent the driver recorded: a chooser wrapping a send intent aimed at
 * the installed mail app, carrying exactly one stream URI. The URI is then queried through the
 * content resolver, as the receiving app would do, and its display name and size must match the
 * workbook written at the start.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.List;

/**
 * On the phone, Share by e-mail in a sheet window's file page sends the open workbook to the mail
 * app as a content URI of the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareDocumentTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void shareByEmailSendsTheOpenWorkbook() throws Exception {
        File file = WindowDocuments.putCosts();
        // The component returned here is what the wrapped send intent must target, so sharing must
        // address the installed mail app directly.
        ComponentName mail = PhoneUser.installShareApp("com.android.email", "Mail");
        WindowDocuments.open(user, "Documents", "costs.xlsx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_ss_option_id_share_by_mail);

        // The test waits until at least one external intent is recorded, then treats the most
        // recent one as the share sheet.
        user.await("the share sheet", () -> !user.driver.external.isEmpty());
        Intent chooser = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(mail, send.getComponent());
        // The stream extra is read as a list, so the send intent carries its file as an array
        // extra; exactly one URI is expected.
        List<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        Uri uri = files.get(0);
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", uri.getAuthority());
        // the mail app sees the workbook's name and size through the URI
        try (Cursor seen = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            seen.moveToFirst();
            assertEquals("costs.xlsx", seen.getString(seen.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // The size reported through the URI is compared with the length of the file written at
            // the start, so the provider must resolve the URI to that same file.
            assertEquals(file.length(), seen.getLong(seen.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
