package com.syrotro.office.desk;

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
 * The sign prompt on the desk: with the Word pages fitted to the window (Zoom, One page), the main
 * menu's Sign tells to sign at the original size instead of opening its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSignPromptTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void signPromptShowsWhileOnePageIsFitted() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in every region");
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_zoom));
        user.tapId(R.id.yozo_ui_sub_menu_wp_fit_single_page);
        user.tap("Sign");
        user.await(user.text(R.string.yozo_ui_desk_sign_prompt), true);
    }
}
