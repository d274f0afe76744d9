package com.syrotro.office.desk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.common.cloud.FileCloudMainFragment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A desk user of the cloud tab over AppDriver; the tests fill and read the drive through Drive. */
final class DeskCloud extends TabletUser {

    /** The phone of the account logged in, as the side bar shows it ("138****1234"). */
    String shownPhone;

    /** Starts the desk UI past the consent screen and logs a new account in. */
    void start() throws IOException {
        startDesk();
        String phone = StandIn.loggedIn("secret1");
        shownPhone = phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The cloud page on screen. */
    View page() {
        return driver.page(FileCloudMainFragment.class).requireView();
    }

    /** Taps a view of the cloud page (its action bar buttons are on every tab). */
    void tapOnPage(int id) {
        page().findViewById(id).performClick();
        driver.settle(Duration.ofSeconds(1));
    }

    /** Opens the item pop-up of the named entry of the cloud list and taps the action. */
    void more(String name, String action) {
        try {
            StandIn.await(() -> row(page(), name) != null);
        } catch (AssertionError e) {
            throw new AssertionError("the cloud list shows no " + name + ": " + listed());
        }
        row(page(), name).findViewById(R.id.lay_more).performClick();
        driver.settle(Duration.ofSeconds(1));
        tap(action);
    }

    /** Waits until the cloud list shows the names, in order: it loads over the network, later on a busy machine. */
    void shows(List<String> names) {
        awaitEqual(names, this::listed);
    }

    /** Waits until the drive's folder holds the names, sorted: the app's call ends later on a busy machine. */
    static void holds(String path, List<String> names) {
        awaitEqual(names, () -> Drive.names(path));
    }

    /** Names the cloud list shows, in order. */
    List<String> listed() {
        List<String> names = new ArrayList<>();
        collect(page().findViewById(R.id.listView), names);
        return names;
    }

    private static View row(View view, String name) {
        if (view.getId() == R.id.file_item
                && name.contentEquals(((TextView) view.findViewById(R.id.tv_title)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> names) {
        if (view.getId() == R.id.tv_title && view.isShown()) {
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
