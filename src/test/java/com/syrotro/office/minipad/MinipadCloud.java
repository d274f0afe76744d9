package com.syrotro.office.minipad;

import android.app.Activity;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.office.AppDriver;
import com.syrotro.office.minipad.ui.common.cloud.FileCloudMainFragment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A logged-in user of the minipad UI on its cloud tab, and the stand-in drive behind it. */
class MinipadCloud {

    final AppDriver driver = new AppDriver();

    /** The app reads the stand-in's address when it starts: before anything starts it. */
    MinipadCloud() {
        StandIn.ensureRunning();
    }

    /** Starts the minipad UI and logs a new account in. */
    Activity start() throws IOException {
        AppDriver.selectUi("minipad");
        driver.launch();
        driver.settle(Duration.ofSeconds(1));
        StandIn.loggedIn("secret1");
        return driver.settle(Duration.ofSeconds(1));
    }

    void openCloud() {
        tap(driver.top().getString(R.string.yozo_ui_cloudfile));
    }

    void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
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

    /** Puts a file with these contents into a cloud folder ("0" the root), as another device does. */
    static void upload(String folderId, String name, String content) throws IOException {
        RemoteDataSourceImpl.getInstance().uploadFileModify(StandIn.localFile(name,
                content.getBytes(StandardCharsets.UTF_8)), folderId, null, name, (p, c, t) -> { }).blockingFirst();
    }

    /** Makes a folder at the root of the cloud drive, as another device does. */
    static void createFolder(String name) {
        String account = AppDriver.settings().getString("account", null);
        RemoteDataSourceImpl.getInstance().createFolder(account, "0", name).blockingFirst();
    }

    /** The entries of a cloud folder ("/" or "/a/b") as the drive holds them. */
    static List<FileModel> list(String path) {
        return RemoteDataSourceImpl.getInstance().getFileModelListFromType(path, "-1", "mtime", "desc", "1")
                .blockingFirst().getList();
    }

    /** The entry of a cloud folder with this name as the drive holds it, or null. */
    static FileModel entry(String path, String name) {
        for (FileModel m : list(path)) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
