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

import java.awt.Color;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * On the desk, Home's New slide adds a slide of the layout picked after the current one, Home's Cut
 * takes the current slide out; Transitions' effects give the current slide a transition, Design's
 * Change layout a layout and its designs the slides a background, in POI's slide show.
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
        // a list's drop-down arrow shows its items
        editSlides(user, list -> ((ViewGroup) user.driver.view(list)).getChildAt(1).performClick());
    }

    /**
     * Adds a slide after the first and cuts it, then gives the current slide (the one after it)
     * the push transition and the Title and Content layout, and the slides a design, from the
     * lists showList shows.
     */
    public static void editSlides(TabletUser user, IntConsumer showList) {
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tap("New slide");
        user.tap("Title Only");
        assertEquals(List.of("Slide One", "", "Slide Two", "Slide Three"), texts(model));
        assertEquals(SlideLayout.TITLE_ONLY, layout(model.getSlides().get(1)));

        user.tap("Cut");
        assertEquals(List.of("Slide One", "Slide Two", "Slide Three"), texts(model));

        user.tap("Transitions");
        showList.accept(R.id.yozo_ui_sub_menu_pg_transition_list);
        user.driver.settle(Duration.ofSeconds(1));
        user.tap("Push");
        org.w3c.dom.Node transition = model.getSlides().get(1).getXmlObject().getDomNode().getFirstChild();
        while (transition != null && !"transition".equals(transition.getLocalName())) {
            transition = transition.getNextSibling();
        }
        assertEquals("push", transition.getFirstChild().getLocalName());

        user.tap(user.text(R.string.yozo_ui_pg_option_text_edit_templet));
        user.tap(user.text(R.string.yozo_ui_desk_pg_popwindow_name_format_change_slide_format));
        user.tap("Title and Content");
        assertEquals(SlideLayout.TITLE_AND_CONTENT, layout(model.getSlides().get(1)));
        showList.accept(R.id.yozo_ui_sub_menu_pg_design_format_group);
        user.driver.settle(Duration.ofSeconds(1));
        user.tap("Sand");
        assertEquals(new Color(0xFFF2CC), model.getSlideMasters().get(0).getBackground().getFillColor());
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
