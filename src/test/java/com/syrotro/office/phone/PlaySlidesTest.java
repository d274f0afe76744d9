package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.office.browser.pg.BrowserPgView;
import com.syrotro.multiprocess.AppFrameActivity_PG0;
import com.syrotro.multiprocess.PGPlayActivity0;
import com.syrotro.office.AppDriver;

import emo.pg.animatic.SlideShowView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On the phone, a three-slide presentation opened from the file list plays from its first slide
 * full screen (Play, From the beginning); a tap on the right shows the next slide, one at the left
 * edge the previous one; back ends the show on the presentation's window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaySlidesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void playsTheSlidesFromTheFirst() throws Exception {
        openThreeSlides(user);

        user.tap("Play");
        // the show's screen asks for landscape (sensorLandscape), which the device turns to
        RuntimeEnvironment.setQualifiers("+land");
        user.tap("From the beginning");
        assertEquals(PGPlayActivity0.class, user.top().getClass());
        SlideShowView slides = (SlideShowView) AppDriver.find(user.top().getWindow().getDecorView(), SlideShowView.class);
        assertEquals(List.of("Slide One"), drawnTexts(slides));
        user.driver.screenshot(new File("target/screens/play.png"));

        tapNext(user.driver, slides);
        assertEquals(List.of("Slide Two"), drawnTexts(slides));
        // a tap within 100 px of the left edge goes back
        tap(user.driver, slides, 40, slides.getHeight() / 2f);
        assertEquals(List.of("Slide One"), drawnTexts(slides));

        user.driver.back();
        assertEquals(AppFrameActivity_PG0.class, user.top().getClass());
    }

    /** Puts a presentation of three slides, "Slide One" to "Slide Three", on the phone and opens it from the file list in its window. */
    static void openThreeSlides(PhoneUser user) throws Exception {
        putThreeSlides();
        openTalk(user);
    }

    /** Opens Download/talk.pptx from the phone's file list in its window. */
    static void openTalk(PhoneUser user) {
        openTalk(user, "talk.pptx");
    }

    /** Opens the file of Download from the phone's file list in its window. */
    static void openTalk(PhoneUser user, String name) {
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Download", name);
        user.await("the slide shown", () -> AppDriver.find(user.top().getWindow().getDecorView(), BrowserPgView.class) != null);
    }

    /** Puts Download/talk.pptx, three slides "Slide One" to "Slide Three", on the device. */
    public static void putThreeSlides() throws Exception {
        File file = PhoneUser.storage("Download/talk.pptx");
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (String text : new String[]{"One", "Two", "Three"}) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(100, 200, 500, 80));
                box.setText("Slide " + text).setFontSize(40.0);
            }
            show.write(out);
        }
    }

    /** A tap at the top right of the show, which goes on to the next slide. */
    public static void tapNext(AppDriver driver, View slides) {
        tap(driver, slides, slides.getWidth() - 40, 40);
    }

    /** A tap on the show at the point. */
    static void tap(AppDriver driver, View slides, float x, float y) {
        driver.waitFor(Duration.ofMillis(300));
        long now = SystemClock.uptimeMillis();
        slides.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slides.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.follow();
    }

    public static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
