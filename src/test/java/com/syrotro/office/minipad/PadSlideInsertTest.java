package com.syrotro.office.minipad;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSlideInsertTest;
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
 * Job 28 on the minipad's slides: its Insert menu (PadSubMenuPgInsert) puts a text box, a picture
 * and a rectangle on the slide, and its Shape menu (PadSubMenuShape) fills the rectangle red, as
 * on the desk; the saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideInsertTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertsShapesAndFillsOne() throws Exception {
        PlaySlidesTest.putThreeSlides();
        File documents = new File(AppDriver.storageDir().toFile(), "Documents");
        documents.mkdirs();
        File talk = new File(documents, "talk.pptx");
        Files.move(new File(AppDriver.storageDir().toFile(), "Download/talk.pptx").toPath(), talk.toPath());
        TxtFiles.minipadDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppPadFrameActivity_PG0.class, SlideView.class);
        DeskSlideInsertTest.insertAndFill(user, view, talk);
    }
}
