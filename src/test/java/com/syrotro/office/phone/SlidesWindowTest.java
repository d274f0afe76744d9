package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.office.browser.pg.BrowserPgView;
import com.syrotro.office.AppDriver;
import com.syrotro.multiprocess.AppFrameActivity_PG0;

import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Slides on the phone: a presentation tapped in the file list opens in the presentation window,
 * whose read view draws the first slide: its text box at its place on a white page; its edit view
 * draws the same slide. The window's selection messages carry their event, so none fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlidesWindowTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void presentationShowsItsFirstSlide() throws Exception {
        File file = PhoneUser.storage("Download/talk.pptx");
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            XSLFTextBox title = show.createSlide().createTextBox();
            title.setAnchor(new Rectangle2D.Double(100, 80, 400, 60));
            title.setText("Quarterly review").setFontSize(32.0);
            XSLFTextBox second = show.createSlide().createTextBox();
            second.setAnchor(new Rectangle2D.Double(100, 300, 400, 60));
            second.setText("Second slide").setFontSize(32.0);
            show.write(out);
        }
        assertNoFailedMessage(this::openAndEdit);
    }

    interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps and fails if the window printed a failed selection message meanwhile. */
    static void assertNoFailedMessage(Steps steps) throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            steps.run();
        } finally {
            System.setErr(err);
        }
        assertFalse("a selection message failed", log.toString().contains("ViewControllerBase.handleMessage"));
    }

    /** Opens talk.pptx from the file list, checks its read view, then its edit view. */
    private void openAndEdit() throws Exception {
        user.driver.serveFrameService();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Download");
        user.tap("talk.pptx");
        Activity window = user.top();
        assertEquals(AppFrameActivity_PG0.class, window.getClass());
        user.await("the slide shown", () -> AppDriver.find(window.getWindow().getDecorView(), BrowserPgView.class) != null
                && AppDriver.find(window.getWindow().getDecorView(), BrowserPgView.class).getHeight() > 0);
        View view = AppDriver.find(window.getWindow().getDecorView(), BrowserPgView.class);
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        user.driver.screenshot(new File("target/screens/slides.png"));

        // a 720 x 540 point page across the view's width: the first slide's text in its box, none
        // where the second slide's is
        float scale = view.getWidth() / 720f;
        assertEquals(Color.WHITE, drawn.getPixel(2, 2));
        assertTrue(darkPixels(drawn, scale, new Rectangle2D.Double(100, 80, 400, 60)) > 100);
        assertEquals(0, darkPixels(drawn, scale, new Rectangle2D.Double(100, 300, 400, 60)));

        // the edit view's slide view draws the same slide
        user.tap("Edit");
        user.await("the slide view", () -> AppDriver.find(window.getWindow().getDecorView(), SlideView.class) != null);
        List<String> texts = new ArrayList<>();
        AppDriver.find(window.getWindow().getDecorView(), SlideView.class).draw(new Canvas(drawn) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        assertEquals(List.of("Quarterly review"), texts);
    }

    private static int darkPixels(Bitmap drawn, float scale, Rectangle2D box) {
        int dark = 0;
        for (int x = (int) (box.getMinX() * scale); x < box.getMaxX() * scale; x++) {
            for (int y = (int) (box.getMinY() * scale); y < box.getMaxY() * scale; y++) {
                dark += Color.red(drawn.getPixel(x, y)) < 100 ? 1 : 0;
            }
        }
        return dark;
    }
}
