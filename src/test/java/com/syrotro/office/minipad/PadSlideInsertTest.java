package com.syrotro.office.minipad;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSlideInsertTest;

import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the minipad's slides: its Insert menu (PadSubMenuPgInsert) puts a text box, a picture and a
 * rectangle on the slide, and its Shape menu (PadSubMenuShape) fills the rectangle red, as on the
 * desk; the saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideInsertTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertsShapesAndFillsOne() throws Exception {
        SlideView view = PadSlidesEditTest.openThreeSlides(user);
        DeskSlideInsertTest.insertAndFill(user, view, new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx"));
    }
}
