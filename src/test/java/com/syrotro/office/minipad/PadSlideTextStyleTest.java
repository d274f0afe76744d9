package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSlideTextStyleTest;
import com.syrotro.office.ui.desk.R;

import org.apache.poi.sl.usermodel.TextParagraph;
import org.apache.poi.sl.usermodel.VerticalAlignment;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

/**
 * A slide's title on the minipad while its text is edited: the font pop-up's Shrink font gives it
 * the next smaller size of the size list, the alignment pop-up aligns it right and puts it at the
 * bottom of its box; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideTextStyleTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void minipadShrinksAndAlignsRightAndBottom() throws Exception {
        XSLFTextShape title = DeskSlideTextStyleTest.editTitle(user, PadSlidesEditTest.openThreeSlides(user));
        double size = title.getTextParagraphs().get(0).getTextRuns().get(0).getFontSize();
        // the minipad shows Home's sub-menu folded at first; another menu's tap unfolds the sub-menus
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_font_revise);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_size_decrease);
        for (int position : new int[]{2, 7}) {
            user.driver.settle(Duration.ofSeconds(1));
            user.tapId(R.id.yozo_ui_sub_menu_wp_start_align);
            List<View> windows = user.driver.windows();
            AppDriver.find(windows.get(windows.size() - 1), RecyclerView.class).findViewHolderForAdapterPosition(position).itemView.performClick();
            user.driver.follow();
        }

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx")))) {
            XSLFTextShape shape = (XSLFTextShape) saved.getSlides().get(0).getShapes().get(0);
            assertTrue(shape.getTextParagraphs().get(0).getTextRuns().get(0).getFontSize() < size);
            assertEquals(TextParagraph.TextAlign.RIGHT, shape.getTextParagraphs().get(0).getTextAlign());
            assertEquals(VerticalAlignment.BOTTOM, shape.getVerticalAlignment());
        }
    }
}
