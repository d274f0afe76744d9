package com.syrotro.office.minipad;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSlidesEditTest;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;

import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * On the minipad, its Home menu's New slide and Cut add and take out a slide, its Transitions and
 * Design menus give the current slide a transition and a layout and the slides a design, as on the
 * desk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlidesEditTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void addsCutsAndTransitionsSlides() throws Exception {
        openThreeSlides(user);
        // the minipad shows Home's sub-menu folded at first; another menu's tap unfolds the sub-menus
        user.tap(user.text(com.syrotro.office.ui.desk.R.string.yozo_ui_main_option_file));
        DeskSlidesEditTest.editSlides(user, user::tapId);
    }

    /** Puts a three-slide presentation in Documents and opens it in the minipad's window. */
    static SlideView openThreeSlides(TabletUser user) throws Exception {
        PlaySlidesTest.putThreeSlides();
        File documents = new File(AppDriver.storageDir().toFile(), "Documents");
        documents.mkdirs();
        Files.move(new File(AppDriver.storageDir().toFile(), "Download/talk.pptx").toPath(), new File(documents, "talk.pptx").toPath());
        TxtFiles.minipadDocuments(user);
        return DeskDocumentViewTest.open(user, "talk.pptx", AppPadFrameActivity_PG0.class, SlideView.class);
    }
}
