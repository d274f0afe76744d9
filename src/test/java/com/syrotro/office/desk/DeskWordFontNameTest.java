package com.syrotro.office.desk;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The font name list the sheet's Home tab opens (FontNamePopWindow) opens from Word's too, with the fonts found, and gives its label the font picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordFontNameTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void wordsFontNameListOffersTheFonts() throws Exception {
        DeskSheetFontTest.fontsWorkbook(0);
        DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_name);
        user.tap("Lora");
        user.await("Lora", true);
    }
}
