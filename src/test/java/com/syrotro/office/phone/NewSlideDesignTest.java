package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppFrameActivity_PG0;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, a new presentation (the blank .pptx template) takes Transitions' fade and Home's
 * Title Only layout, and Undo takes an inserted rectangle back; the saved file, opened from the
 * file list, has the transition and the layout and no shape.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewSlideDesignTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aNewPresentationKeepsATransitionAndALayoutAndNotAnUndoneRectangle() throws Exception {
        StandIn.ensureRunning();
        user.driver.serveFrameService();
        user.start();
        NewDocumentTest.createBlank(user, 1, AppFrameActivity_PG0.class, XMLSlideShow.class, "Blank.ppt");
        user.tap("Transitions");
        user.tap("Fade");
        user.tap("Home");
        user.tap("Layout");
        user.tap("Title Only");
        user.tap("Insert");
        user.tap("Rectangle");
        user.tapId(R.id.yozo_ui_toolbar_button_undo);

        XSLFSlide slide = ((XMLSlideShow) NewDocumentTest.saveAndReopen(user, "Blank.ppt")).getSlides().get(0);
        org.w3c.dom.Node transition = SlideDesignTest.child(slide.getXmlObject().getDomNode(), "transition");
        assertEquals("fade", SlideDesignTest.child(transition, "fade").getLocalName());
        assertEquals(SlideLayout.TITLE_ONLY, slide.getSlideLayout().getType());
        assertEquals(0, slide.getShapes().size());
    }
}
