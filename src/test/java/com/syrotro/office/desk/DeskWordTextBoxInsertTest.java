package com.syrotro.office.desk;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.ui.desk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Word's Insert tab on the desk: Text box puts a text box (a VML rectangle holding a v:textbox) at the caret; saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordTextBoxInsertTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertedTextBoxIsSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        DeskWordShapeTest.insert(user, DeskWordShapeTest.open(user), R.id.yozo_ui_sub_menu_wp_insert_text_box);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> DeskWordShapeTest.vml(p, "textbox") == 1));
    }
}
