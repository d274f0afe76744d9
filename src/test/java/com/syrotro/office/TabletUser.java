package com.syrotro.office;

import com.syrotro.io.StandIn;

import java.time.Duration;

/** A user of the desk and minipad UIs over AppDriver: taps by text and waits for what screens show. */
public class TabletUser {

    public final AppDriver driver = new AppDriver();

    /** Taps the text, then lets the app settle. */
    public void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    /** The app's string with the id. */
    public String text(int id) {
        return driver.top().getString(id);
    }

    /** Waits (letting the app's calls finish) until the top screen shows the text, or no longer does. */
    public void await(String text, boolean shown) {
        StandIn.await(() -> driver.visibleTexts().contains(text) == shown);
    }
}
