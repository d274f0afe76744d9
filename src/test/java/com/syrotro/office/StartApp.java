package com.syrotro.office;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;

/**
 * The start command (see README): starts the app under Robolectric as the launcher does, with the UI
 * chosen by -Dui=phone|minipad|desk, clicks the texts given by -Dclick=a,b,... in turn, writes a PNG
 * of the screen it reached (-Dpng) and prints that screen's visible texts. The app's data and shared
 * storage are kept in -Ddevice (default target/device-UI), so a second run starts where the first
 * left off; the documents in that storage are in the device's media index (MediaIndex). Not part
 * of the test run (surefire excludes it unless named with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String ui = System.getProperty("ui", "phone");
        File device = new File(System.getProperty("device", "target/device-" + ui));
        File png = new File(System.getProperty("png", "target/screen-" + ui + ".png"));
        // before anything creates the application, which reads its settings once
        AppDriver.restoreDevice(device);
        RuntimeEnvironment.setQualifiers(AppDriver.qualifiers(ui));
        AppDriver.selectUi(ui);
        MediaIndex.install();

        AppDriver driver = new AppDriver();
        // as the system does, binds the document windows' service, so a tapped document opens
        driver.serveFrameService();
        driver.launch();
        settle(driver);
        String clicks = System.getProperty("click", "");
        for (String text : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            // a text the app shows once its work is done (a document opened) is waited for, up to 30 s
            for (long end = System.currentTimeMillis() + 30_000; ; ) {
                try {
                    driver.click(text.trim());
                    break;
                } catch (AssertionError notYet) {
                    if (System.currentTimeMillis() > end) {
                        throw notYet;
                    }
                    driver.settle(Duration.ofSeconds(1));
                }
            }
            settle(driver);
        }
        Activity top = driver.top();
        driver.screenshot(png);
        System.out.println("SCREEN: " + (top == null ? "(none)" : top.getClass().getName()));
        System.out.println("PNG: " + png.getAbsolutePath());
        for (String text : driver.visibleTexts()) {
            System.out.println("TEXT: " + text);
        }
        AppDriver.saveDevice(device);
    }

    /**
     * Lets the app settle, then waits (up to a minute) while a document window still shows
     * "Opening: name": its document loads on its own thread, later on a busy machine.
     */
    private static void settle(AppDriver driver) {
        driver.settle(Duration.ofSeconds(3));
        String opening = RuntimeEnvironment.getApplication().getString(R.string.a0000_openfile).trim();
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && driver.visibleTexts().stream().anyMatch(t -> t.startsWith(opening))) {
            driver.settle(Duration.ofSeconds(1));
        }
    }
}
