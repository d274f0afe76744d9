package com.syrotro.office.desk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.AppDriver;
import com.syrotro.office.desk.ui.common.cloud.FileCloudMainFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A desk user of the cloud tab over AppDriver, and the stand-in's cloud drive as the desk cloud
 * tests fill and read it through the app's own calls.
 */
final class DeskCloud {

    final AppDriver driver = new AppDriver();

    /** The app's clients take the stand-in's address when the application starts. */
    DeskCloud() {
        StandIn.ensureRunning();
    }

    /** The phone of the account logged in, as the side bar shows it ("138****1234"). */
    String shownPhone;

    /** Starts the desk UI past the consent screen and logs a new account in. */
    void start() throws IOException {
        AppDriver.selectUi("desk");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        driver.settle(Duration.ofSeconds(1));
        String phone = StandIn.loggedIn("secret1");
        shownPhone = phone.substring(0, 3) + "****" + phone.substring(7);
    }

    String text(int id) {
        return driver.top().getString(id);
    }

    /** Taps the shown text (on a dialog or pop-up first) and waits for what it starts. */
    void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    /** Taps the view with the id on the top window (a dialog first) and waits likewise. */
    void tapId(int id) {
        driver.clickId(id);
        driver.settle(Duration.ofSeconds(1));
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
        View row = row(page(), name);
        if (row == null) {
            throw new AssertionError("the cloud list shows no " + name + ": " + listed());
        }
        row.findViewById(R.id.lay_more).performClick();
        driver.settle(Duration.ofSeconds(1));
        tap(action);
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

    private static RemoteDataSourceImpl remote() {
        return RemoteDataSourceImpl.getInstance();
    }

    /** Names in a cloud folder ("/" or "/a/b"), sorted. */
    static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        for (FileModel m : remote().getFileModelListFromType(path, "-1", "mtime", "desc", "1").blockingFirst().getList()) {
            names.add(m.getName());
        }
        names.sort(null);
        return names;
    }

    /** Puts a small file into the cloud folder with the given id ("0" = the root). */
    static void upload(String folderId, String name) throws IOException {
        remote().uploadFileModify(StandIn.localFile(name, ("cloud " + name).getBytes(StandardCharsets.UTF_8)),
                folderId, null, name, (p, c, t) -> { }).blockingFirst();
    }

    /** Makes a cloud folder; returns its id. */
    static String folder(String parentId, String name) {
        String account = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("account");
        return remote().createFolder(account, parentId, name).blockingFirst().getFolderId();
    }
}
