/*
 * Opens a three-slide .pptx on the phone and taps items of the option panel's quick bar, found by
 * their shown text through quick, checking each effect. Share scrolls the share row fully into
 * view. Copy then Paste on the second slide duplicates it. From current slide starts the player on
 * that slide, and Find shows the find bar. The copy is checked in the live POI model, in the
 * outline's texts and numbers, and in the saved file. The second slide must be current before Copy
 * and before Play, and the switch to landscape is undone after the player closes.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.OptionView;
import com.syrotro.multiprocess.PGPlayActivity0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.animatic.SlideShowView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's slides quick bars, tapped above the option pages: File's Share shows the page's
 * share row; Home's Copy and Paste copy the current slide after it (saved so); Play's From
 * current slide plays from the current slide; Home's Find opens the find bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideQuickBarsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void quickBarsShareCopyPasteFindAndPlay() throws Exception {
        PlaySlidesTest.openThreeSlides(user);
        Activity window = user.top();
        View shareRow = window.findViewById(R.id.yozo_ui_pg_option_id_file_share_container);
        // wholeShown fails while any part of the row's height is clipped by the panel.
        assertFalse("the share row below the panel's fold", wholeShown(shareRow));
        quick(window, "Share");
        assertTrue("the share row scrolled into the panel", wholeShown(shareRow));

        user.tap("Edit");
        user.await("the slides' list", () -> EditSlidesTest.outline(window) != null);
        // Child 1 of the outline is the second slide. Clicking it makes that slide current for
        // Copy and, later, for Play's From current slide.
        EditSlidesTest.outline(window).getChildAt(1).performClick();
        quick(window, "Copy");
        quick(window, "Paste");
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        // Paste puts the copy right after the current slide, so "Slide Two" appears twice before
        // "Slide Three".
        assertEquals(List.of("Slide One", "Slide Two", "Slide Two", "Slide Three"), texts(model));
        // The outline shows each slide's text followed by its number, renumbered 1 to 4 after the
        // paste.
        assertEquals(List.of("Slide One", "1", "Slide Two", "2", "Slide Two", "3", "Slide Three", "4"),
                EditSlidesTest.shown(user.driver, EditSlidesTest.outline(window)));

        user.tap("Play");
        // The player runs with the landscape qualifier added, and the portrait qualifier is set
        // back after Back so later steps run in portrait.
        RuntimeEnvironment.setQualifiers("+land");
        quick(window, "From current slide");
        assertEquals(PGPlayActivity0.class, user.top().getClass());
        SlideShowView slides = (SlideShowView) AppDriver.find(user.top().getWindow().getDecorView(), SlideShowView.class);
        // Only "Slide Two" is drawn, so playing started at a slide with that text rather than at
        // the first slide.
        assertEquals(List.of("Slide Two"), PlaySlidesTest.drawnTexts(slides));
        user.driver.back();
        RuntimeEnvironment.setQualifiers("+port");

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(List.of("Slide One", "Slide Two", "Slide Two", "Slide Three"), texts(saved));
        }

        user.tap("Home");
        // the find bar in place of the title bar
        quick(window, "Find");
        assertTrue(window.findViewById(R.id.yozo_ui_app_frame_find_replace_container).isShown());
    }

    /** Taps the option panel's quick bar item (the row above the main options) that shows the text. */
    private void quick(Activity window, String text) {
        // The OptionView's first child is taken as the quick bar row. Each of its children is cast
        // to TextView, so a child that is not a TextView would throw ClassCastException.
        ViewGroup bar = (ViewGroup) ((ViewGroup) AppDriver.find(window.getWindow().getDecorView(), OptionView.class)).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // contentEquals compares the String with the view's CharSequence, which need not be a
            // String.
            if (text.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
                user.driver.follow();
                return;
            }
        }
        // When no item matches, the test fails with the missing text in the message.
        throw new AssertionError("the quick bar has no \"" + text + "\"");
    }

    private static boolean wholeShown(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part of the view is visible. Otherwise, equal
        // heights mean no vertical clipping: a 120-pixel row with 80 pixels visible gives false.
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    static List<String> texts(XMLSlideShow show) {
        List<String> texts = new ArrayList<>();
        for (XSLFSlide slide : show.getSlides()) {
            // Each slide's first shape is cast to a text shape; a slide whose first shape is not
            // one would throw ClassCastException.
            texts.add(((XSLFTextShape) slide.getShapes().get(0)).getText());
        }
        return texts;
    }
}
