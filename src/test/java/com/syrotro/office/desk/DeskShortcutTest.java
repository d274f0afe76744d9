/*
 * Puts a Word file with one line of text on the device and opens it in the desk's Word window.
 * Through File → Save as, it picks the desk row of the save-path list. It then reads the pinned
 * shortcut from the system ShortcutManager, checks its intent's data path and Start_Type extra,
 * goes back to the desk main screen and replays the intent. The document must reopen in an
 * AppDeskFrameActivity whose WordControl draws the same line.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Matrix;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * On the desk, the export dialog's desktop row pins a launcher shortcut to the open document, and
 * the shortcut opens the document in the desk's window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskShortcutTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void shortcutOpensTheDocument() throws Exception {
        File report = AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in every region");
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save_as);
        // Picking this row should pin a shortcut, which the next lines wait for.
        user.tapId(R.id.select_save_path_desk_pad);

        ShortcutManager launcher = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // Polls until exactly one pinned shortcut exists, since pinning does not finish at the
        // tap.
        StandIn.await(() -> launcher.getPinnedShortcuts().size() == 1);
        ShortcutInfo pinned = launcher.getPinnedShortcuts().get(0);
        Intent intent = pinned.getIntent();
        // The intent's data string must equal the file's path as given by File.getPath().
        assertEquals(report.getPath(), intent.getDataString());
        assertEquals("fromshortcut", intent.getStringExtra("Start_Type"));

        // Back leaves the document for the desk main activity, so the shortcut is opened from
        // outside the document window.
        user.driver.back();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        user.driver.open(intent);
        // Awaits the base class AppDeskFrameActivity, so any subclass that shows the document
        // satisfies it.
        Activity window = TxtFiles.awaitTop(user.driver, AppDeskFrameActivity.class);
        // The control must both be found under the decor view and be laid out with a non-zero
        // width before it can be drawn and read.
        StandIn.await(() -> AppDriver.find(window.getWindow().getDecorView(), WordControl.class) != null
                && AppDriver.find(window.getWindow().getDecorView(), WordControl.class).getWidth() > 0);
        WordControl word = AppDriver.find(window.getWindow().getDecorView(), WordControl.class);
        // Draws with an identity matrix and compares the drawn strings with the one line written.
        assertEquals(List.of("Sales grew in every region"), DeskDocumentViewTest.draw(word, new Matrix()));
    }
}
