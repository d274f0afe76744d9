package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskPlaySlidesTest;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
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
 * Job 32 on the minipad: the toolbar's play button plays a three-slide presentation from its first
 * slide full screen; a tap on the right shows the next slide; back ends the show on the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadPlaySlidesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void playsTheSlidesFromTheFirst() throws Exception {
        PlaySlidesTest.putThreeSlides();
        File documents = new File(AppDriver.storageDir().toFile(), "Documents");
        documents.mkdirs();
        Files.move(new File(AppDriver.storageDir().toFile(), "Download/talk.pptx").toPath(), new File(documents, "talk.pptx").toPath());
        TxtFiles.minipadDocuments(user);
        DeskDocumentViewTest.open(user, "talk.pptx", AppPadFrameActivity_PG0.class, SlideView.class);

        DeskPlaySlidesTest.play(user, R.id.yozo_ui_app_frame_toolbar_play);
        user.driver.back();
        assertEquals(AppPadFrameActivity_PG0.class, user.driver.top().getClass());
    }
}
