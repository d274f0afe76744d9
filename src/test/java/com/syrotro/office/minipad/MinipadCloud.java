package com.syrotro.office.minipad;

import android.app.Activity;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.minipad.ui.common.cloud.FileCloudMainFragment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A logged-in user of the minipad UI on its cloud tab; the tests fill and read the drive through Drive. */
class MinipadCloud extends TabletUser {

    /** Starts the minipad UI and logs a new account in. */
    Activity start() throws IOException {
        startMinipad();
        StandIn.loggedIn("secret1");
        return driver.settle(Duration.ofSeconds(1));
    }

    void openCloud() {
        tap(driver.top().getString(R.string.yozo_ui_cloudfile));
    }

    /** Taps a view of the cloud page (the other pages of the home have views of the same ids). */
    void tapOnPage(int id) {
        driver.page(FileCloudMainFragment.class).requireView().findViewById(id).performClick();
        driver.settle(Duration.ofSeconds(1));
    }

    /** Opens the item pop-up of the named entry of the list and taps the action. */
    void more(String name, String action) {
        driver.clickInRow(name, R.id.lay_more);
        driver.settle(Duration.ofSeconds(1));
        tap(action);
    }

    /** Waits until the screen shows these document names, in order: the list loads later on a busy machine. */
    void shows(List<String> names) {
        awaitEqual(names, this::documents);
    }

    /** The document names the screen shows, in order. */
    List<String> documents() {
        List<String> names = new ArrayList<>();
        for (String text : driver.visibleTexts()) {
            if (text.matches("[\\w-]+\\.(docx|xlsx|pptx|pdf|txt)")) {
                names.add(text);
            }
        }
        return names;
    }
}
