package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 31 on the desk: Home's New slide adds a slide of the layout picked after the current one,
 * Home's Cut takes the current slide out; Transitions' effects give the current slide a
 * transition, in POI's slide show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlidesEditTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void addsCutsAndTransitionsSlides() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        // the list's drop-down arrow shows the effects
        editSlides(user, () -> ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_pg_transition_list)).getChildAt(1).performClick());
    }

    /**
     * Adds a slide after the first and cuts it, then gives the current slide (the one after it)
     * the push transition of the effects showEffects shows.
     */
    public static void editSlides(TabletUser user, Runnable showEffects) {
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tap("New slide");
        user.tap("Title Only");
        assertEquals(List.of("Slide One", "", "Slide Two", "Slide Three"), texts(model));
        assertEquals(SlideLayout.TITLE_ONLY, layout(model.getSlides().get(1)));

        user.tap("Cut");
        assertEquals(List.of("Slide One", "Slide Two", "Slide Three"), texts(model));

        user.tap("Transitions");
        showEffects.run();
        user.driver.settle(java.time.Duration.ofSeconds(1));
        user.tap("Push");
        org.w3c.dom.Node transition = model.getSlides().get(1).getXmlObject().getDomNode().getFirstChild();
        while (transition != null && !"transition".equals(transition.getLocalName())) {
            transition = transition.getNextSibling();
        }
        assertEquals("push", transition.getFirstChild().getLocalName());
    }

    /** The slide's layout, as its relations give it. */
    private static SlideLayout layout(XSLFSlide slide) {
        return slide.getRelations().stream().filter(part -> part instanceof XSLFSlideLayout)
                .map(part -> ((XSLFSlideLayout) part).getType()).findFirst().orElse(null);
    }

    private static List<String> texts(XMLSlideShow model) {
        List<String> texts = new ArrayList<>();
        for (XSLFSlide slide : model.getSlides()) {
            texts.add(slide.getShapes().isEmpty() ? "" : ((XSLFTextShape) slide.getShapes().get(0)).getText());
        }
        return texts;
    }
}
