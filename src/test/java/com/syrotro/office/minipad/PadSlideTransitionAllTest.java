/*
 * Opens the three-slide presentation on the minipad, picks Push from the Transitions tab's list
 * for the current slide and applies it to every slide, then saves. The saved file is reopened with
 * POI, and each slide's XML is walked from its root node to its transition element and that
 * element's push child. The slide count is checked first, so a lost slide cannot slip past the
 * loop.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SlideDesignTest;
import com.syrotro.office.ui.desk.R;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * On the minipad, the Transitions tab's Apply to all gives every slide the current slide's
 * transition (its list's Push); saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideTransitionAllTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void appliesATransitionToEverySlide() throws Exception {
        PadSlidesEditTest.openThreeSlides(user);
        // the minipad shows Home's sub-menu folded at first; another menu's tap unfolds the sub-menus
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tap("Transitions");
        // Push, tapped by its label in the list this button opens, is set on the current slide
        // only, which is why Apply to all follows.
        user.tapId(R.id.yozo_ui_sub_menu_pg_transition_list);
        user.tap("Push");
        user.tapId(R.id.yozo_ui_sub_menu_pg_transition_apply_all);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx")))) {
            // Three slides, as openThreeSlides puts them, so the loop covers each one.
            assertEquals(3, saved.getSlides().size());
            for (XSLFSlide slide : saved.getSlides()) {
                // getLocalName drops any namespace prefix, so "push" matches however the file
                // prefixes the element.
                assertEquals("push", SlideDesignTest.child(SlideDesignTest.child(slide.getXmlObject().getDomNode(), "transition"), "push").getLocalName());
            }
        }
    }
}
