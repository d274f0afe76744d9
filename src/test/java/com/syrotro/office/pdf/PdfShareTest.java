/*
 * Registers a mail activity that accepts any ACTION_SEND, opens the guide PDF on the phone, then
 * taps share, more and the app's label. The last intent the driver saw leaving the app is
 * unwrapped if it is a chooser. It must then target that activity and carry the file as a stream
 * URI from the app's file provider.
 */
package com.syrotro.office.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.syrotro.office.R;
import com.syrotro.office.TabletUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;


/** A PDF on the phone: the PDF window shares the file with an app the user picks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PdfShareTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void shareSendsThePdfToTheChosenApp() throws Exception {
        PdfFiles.withOutline("Download/guide.pdf");
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.ComposeActivity");
        // The label lets the share list show the activity under that text, which the tap below
        // looks up.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail)
                .nonLocalizedLabel = "Example Mail";
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // With the default category, a filter of this type matches a send intent of any MIME type.
        send.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, send);
        PhonePdfTest.open(user, "guide.pdf");

        user.tap(user.text(R.string.yozo_ui_share));
        user.tap(user.text(R.string.yozo_ui_share_more));
        user.tap("Example Mail");
        // The driver's external list records intents that leave the app, and the newest one is the
        // share.
        Intent chooser = user.driver.external.get(user.driver.external.size() - 1);
        // This accepts both a direct intent and a chooser that wraps it in EXTRA_INTENT.
        Intent shared = Intent.ACTION_CHOOSER.equals(chooser.getAction())
                ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
        assertEquals(mail, shared.getComponent());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.syrotro.office.ui.FILE_PROVIDER/external/Download/guide.pdf", stream.toString());
    }

}
