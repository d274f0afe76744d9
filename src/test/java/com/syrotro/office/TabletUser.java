package com.syrotro.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

/** A user of the desk and minipad UIs over AppDriver: taps by text and waits for what screens show. */
public class TabletUser {

    public final AppDriver driver = new AppDriver();

    /** Taps the text, then lets the app settle. */
    public void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    /** Taps the view with the id on the top window (a dialog first), then lets the app settle. */
    public void tapId(int id) {
        driver.clickId(id);
        driver.settle(Duration.ofSeconds(1));
    }

    /** Types the text into the shown field with the id (replacing what it holds), as the keyboard does. */
    public void type(int id, String text) {
        android.widget.EditText field = driver.view(id);
        field.requestFocus();
        field.setText(text);
        driver.follow();
    }

    /** The app's string with the id. */
    public String text(int id) {
        return driver.top().getString(id);
    }

    /** Waits (letting the app's calls finish) until the top screen shows the text, or no longer does. */
    public void await(String text, boolean shown) {
        StandIn.await(() -> driver.visibleTexts().contains(text) == shown);
    }

    /** Waits until found gives the names, then asserts it: the app's call ends later on a busy machine. */
    protected static void awaitEqual(List<String> names, Supplier<List<String>> found) {
        try {
            StandIn.await(() -> names.equals(found.get()));
        } catch (AssertionError e) {
            assertEquals(names, found.get());
        }
    }

    /** Logs a new account in through the app's calls, with files of these names in its cloud recycle bin. */
    public static void loggedInWithCloudTrash(String... names) throws IOException {
        StandIn.loggedIn("secret1");
        Drive.trash(names);
    }

    /** From the Mine screen, opens the recycle bin (this screen) and waits for it to list the files. */
    public void openRecycleBin(Class<?> screen, String... names) {
        tap(text(R.string.yozo_ui_recycle_bin));
        assertEquals(screen, driver.top().getClass());
        await(names[names.length - 1], true);
        assertTrue(driver.visibleTexts().containsAll(List.of(names)));
        assertTrue(driver.visibleTexts().contains(text(R.string.yozo_ui_recycle_bin)));
    }

    /** In the recycle bin, checks the file and restores it: it leaves the bin for the cloud root. */
    public void restore(String name) {
        driver.clickInRow(name, R.id.lay_check);
        tap(text(R.string.yozo_ui_recycle_revert));
        await(name, false);
        assertEquals(text(R.string.yozo_ui_recycle_reverted), ShadowToast.getTextOfLatestToast());
        assertEquals(name, Drive.list("/").get(0).getName());
    }

    /**
     * Taps the action, sees the dialog ask the message, confirms with the sure text, then waits until
     * the screen no longer shows the file and the toast tells the result.
     */
    public void tapAndConfirm(String action, int message, String sure, String gone, int result) {
        tap(action);
        assertTrue(driver.visibleTexts().contains(text(message)));
        tap(sure);
        await(gone, false);
        assertEquals(text(result), ShadowToast.getTextOfLatestToast());
    }

    /** Starts the desk UI from the launcher (the server stand-in running) and agrees to the privacy terms. */
    public void startDesk() {
        StandIn.ensureRunning();
        AppDriver.selectUi("desk");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        driver.settle(Duration.ofSeconds(1));
    }

    /** Starts the minipad UI from the launcher (the server stand-in running); returns its main screen. */
    public Activity startMinipad() {
        StandIn.ensureRunning();
        AppDriver.selectUi("minipad");
        driver.launch();
        return driver.settle(Duration.ofSeconds(1));
    }
}
