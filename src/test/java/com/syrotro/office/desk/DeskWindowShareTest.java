/*
 * Opens a document on the desk with a share target installed and uses the File tab's Share twice.
 * The first time, Cancel must hide the app list. The second time, picking the app must leave a
 * chooser intent whose SEND intent carries the file.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the desk's document window: the File tab's Share lists the apps that take a file, its Cancel
 * row closes the list, and the app picked is offered the document.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWindowShareTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theDocumentGoesToTheAppPicked() throws Exception {
        // Registered before the document opens, so the share list can offer it.
        TxtFiles.installShareApp("com.example.mail", "Example Mail");
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_share);
        // Kept so that it can still be checked after Cancel hides it.
        ListView apps = user.driver.view(R.id.lv_share);
        user.tap(user.text(R.string.yozo_ui_cancel));
        assertFalse(apps.isShown());

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_share);
        TxtFiles.shareWith(user.driver, "Example Mail");
        // The last intent the app sent out is expected to be the chooser.
        Intent chooser = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent, and the file must be attached to it as a stream.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
