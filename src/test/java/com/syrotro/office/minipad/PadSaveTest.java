package com.syrotro.office.minipad;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSaveTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the minipad, the Word window's File tab saves an edit to the document's file, and saves a copy
 * under a new name in the device's top folder through the export dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSaveTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void saveAndSaveACopy() throws Exception {
        File report = DeskSaveTest.typeIntoReport(user, TxtFiles::minipadDocuments, AppPadFrameActivity_WP0.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskSaveTest.text(report).equals("North: Sales grew"));

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save_as);
        user.tapId(R.id.select_save_path_local_pad);
        user.type(R.id.edit_file_name, "copy");
        user.tapId(R.id.opt_ok);
        File copy = new File(AppDriver.storageDir().toFile(), "copy.docx");
        StandIn.await(() -> DeskSaveTest.text(copy).equals("North: Sales grew"));
    }
}
