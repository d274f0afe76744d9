package com.syrotro.office.phone;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Files put on and read from the logged-in user's cloud drive, through the app's own calls. */
final class CloudFiles {

    private CloudFiles() {
    }

    /** The app's server calls (made once the stand-in's address is known). */
    private static RemoteDataSourceImpl remote() {
        return RemoteDataSourceImpl.getInstance();
    }

    /** Starts the phone UI in Chinese, on Wi-Fi, with a new account logged in (on the stand-in). */
    static void startLoggedIn(PhoneUser user) throws IOException {
        StandIn.ensureRunning();
        user.startChinese();
        StandIn.loggedIn("secret1");
        AppDriver.onWifi();
    }

    /** Uploads a file with the given text into the cloud folder ("0" is the top one). */
    static void upload(String folderId, String name, String text) throws IOException {
        File file = StandIn.localFile(name, text.getBytes(StandardCharsets.UTF_8));
        remote().uploadFileModify(file, folderId, null, name, (p, c, t) -> { }).blockingFirst();
    }

    /** Makes a folder in the cloud folder; returns its id. */
    static String folder(String parentId, String name) {
        String account = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("account");
        return remote().createFolder(account, parentId, name).blockingFirst().getFolderId();
    }

    /** Names of the entries of a cloud folder path ("/" or "/a"), folders first, newest first. */
    static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        for (FileModel m : remote().getFileModelListFromType(path, "-1", "mtime", "desc", "1").blockingFirst().getList()) {
            names.add(m.getName());
        }
        return names;
    }

    /** Names of the files on the user's cloud recent list. */
    static List<String> recent() {
        List<String> names = new ArrayList<>();
        for (FileModel m : remote().getRecentlyUsedFile("-1").blockingFirst().dataList) {
            names.add(m.getName());
        }
        return names;
    }
}
