/*
 * Drives the phone UI under Robolectric to check find, replace, undo and redo on a three-slide
 * deck. The find bar steps through the matches, replace all rewrites every title, and the
 * toolbar's undo and redo move the model between the two texts. The live model, read through the
 * active binder, is checked after each step. The file written to storage is then reopened with POI
 * to confirm what was saved.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.List;

/**
 * Find, replace, undo and redo in slides on the phone: the find bar's search marks the places of a
 * word, its next goes to each in turn (to the slide of the next), replace all replaces every one;
 * Undo, enabled by then, takes the replacement back and Redo brings it again; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideFindUndoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void findsReplacesUndoesAndRedoes() throws Exception {
        // The deck's titles read "Slide One" to "Slide Three", as the undo check further down
        // relies on.
        SlideView view = SlideShapesTest.editThreeSlides(user);
        Activity window = user.top();
        // This is the model the app edits, so texts read from it follow each UI action without a
        // save.
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        WordReadQuickBarTest.tapQuick(user, window.findViewById(R.id.yozo_ui_app_frame_option_container), "Find");
        user.type(R.id.yozo_ui_et_find_content, "slide");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        // Action 68 must answer 3 once the search has run; each of the three titles holds the word
        // once.
        assertEquals(3, MainApp.getInstance().getPresentationView().getActionValue(68));
        user.tapId(R.id.yozo_ui_iv_find_next);
        assertEquals(0, MainApp.getInstance().getPresentationView().getPresentation().getSlideIndex());
        // the place found on an orange ground
        float scale = (float) view.getViewScale();
        // Slide points times the view scale give view pixels; at scale 2 the point (110, 215) is
        // read at pixel (220, 430).
        assertEquals(0xFFFFA500, SlideShapesTest.pixel(view, 110 * scale, 215 * scale));
        user.tapId(R.id.yozo_ui_iv_find_next);
        // The second next moves to slide index 1, so next crosses slide boundaries.
        assertEquals(1, MainApp.getInstance().getPresentationView().getPresentation().getSlideIndex());

        user.tapId(R.id.yozo_ui_iv_find_replace_switch);
        user.tapId(R.id.rb_replace);
        user.type(R.id.yozo_ui_et_replace_content, "Page");
        user.tapId(R.id.yozo_ui_tv_replace_all);
        assertEquals(List.of("Page One", "Page Two", "Page Three"), SlideQuickBarsTest.texts(model));
        // Closes the find bar so the toolbar's undo and redo can be reached.
        user.tapId(R.id.yozo_ui_iv_back);

        assertTrue(window.findViewById(R.id.yozo_ui_toolbar_button_undo).isEnabled());
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(List.of("Slide One", "Slide Two", "Slide Three"), SlideQuickBarsTest.texts(model));
        // A single undo reverts all three replacements and leaves nothing to undo, so replace all
        // is one undo step.
        assertFalse(window.findViewById(R.id.yozo_ui_toolbar_button_undo).isEnabled());
        user.tapId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals(List.of("Page One", "Page Two", "Page Three"), SlideQuickBarsTest.texts(model));
        // Checks that redo also repaints the view, not just the model.
        assertTrue(PlaySlidesTest.drawnTexts(view).contains("Page Two"));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        // The saved file is reopened from storage, and try-with-resources closes it after the
        // check.
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(List.of("Page One", "Page Two", "Page Three"), SlideQuickBarsTest.texts(saved));
        }
    }
}
