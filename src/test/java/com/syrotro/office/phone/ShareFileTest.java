package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * On the phone, a file is shared from its sheet, by e-mail and through the list of apps that take
 * files; each time the system share sheet gets the file as a content URI that the other app can
 * resolve (the app's FileProvider). WeChat, not installed, is refused with a hint.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareFileTest {

    private final PhoneUser user = new PhoneUser();

    /** The intent inside the share sheet the app opened last. */
    private Intent shared() {
        Intent chooser = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Name and size of the shared file as the receiving app sees them through the URI. */
    private static String seenAs(Uri uri) {
        try (Cursor file = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            return file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) + " "
                    + file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE));
        }
    }

    @Test
    public void shareByEmailAndWithAnotherApp() throws Exception {
        PhoneUser.putFiles();
        ComponentName mail = PhoneUser.installShareApp("com.example.email", "Example Mail");
        ComponentName notes = PhoneUser.installShareApp("com.example.notes", "Example Notes");
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");

        user.tapInRow("report.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_email));
        Intent email = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals(mail, email.getComponent());
        List<Uri> files = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertEquals("content", files.get(0).getScheme());
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", files.get(0).getAuthority());
        assertEquals("report.docx " + PhoneUser.storage("Documents/report.docx").length(), seenAs(files.get(0)));

        user.rest(1500); // in the mail app and back; the app takes the next sheet after a second
        user.tapInRow("budget.xlsx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_share_more));
        user.tap("Example Notes");
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(notes, send.getComponent());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", file.getAuthority());
        assertEquals("budget.xlsx " + PhoneUser.storage("Documents/budget.xlsx").length(), seenAs(file));

        // several files shared at once: the screen turns while the app list shows, which closes it
        user.rest(1500);
        user.tapInRow("report.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_select_more));
        user.tap("budget.xlsx");
        user.tapId(R.id.ll_check_bottom_share);
        user.see("Example Notes");
        user.driver.recreate();
        user.notSee("Example Notes");

        int sheets = user.driver.external.size();
        user.rest(1500);
        user.tapInRow("report.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_openinfo_wechat));
        assertEquals(user.top().getString(R.string.yozo_ui_share_install_wechat), ShadowToast.getTextOfLatestToast());
        assertEquals(sheets, user.driver.external.size());
    }
}
