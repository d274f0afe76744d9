/*
 * Drives the minipad's Word window through its File tab's long-picture export and checks both the
 * written file and the export dialog's layout. A Word file holding "Sales grew" is placed under
 * Documents, the minipad's document list is shown, and the file is opened in the Word frame
 * activity before any menu tap. After Save, the test polls the public Pictures folder until one
 * file appears, then checks the file's name and that the dialog's window hides its bottom bar.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the minipad, the Word window's File tab saves a long picture of the document (its dialog
 * without the desk's bottom bar) to the pictures folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadExportPicturesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void longPictureIsSaved() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        TxtFiles.minipadDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppPadFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_export_long_image);
        user.tapId(R.id.saveBtn);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // list() gives null until the folder exists, so the null check must come first; asking for
        // exactly one entry means the export wrote a single picture into an otherwise empty
        // folder.
        StandIn.await(() -> folder.list() != null && folder.list().length == 1);
        File[] saved = folder.listFiles();
        // The file name is the failure message, so a wrong prefix or suffix shows what was
        // actually written.
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("report.docx") && saved[0].getName().endsWith("_longPic.png"));
        // The root view of the Save button's window is searched, so the bottom bar checked is the
        // one in the export dialog, not in the document window.
        assertEquals(View.GONE, user.driver.view(R.id.saveBtn).getRootView().findViewById(R.id.bottomBar).getVisibility());
    }
}
