package com.syrotro.office.phone;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.AppDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The phone's logged-in start and the user's cloud recent list, through the app's own calls. */
final class CloudFiles {

    private CloudFiles() {
    }

    /** Starts the phone UI in Chinese, on Wi-Fi, with a new account logged in (on the stand-in). */
    static void startLoggedIn(PhoneUser user) throws IOException {
        StandIn.ensureRunning();
        user.startChinese();
        StandIn.loggedIn("secret1");
        AppDriver.onWifi();
    }

    /** Names of the files on the user's cloud recent list. */
    static List<String> recent() {
        List<String> names = new ArrayList<>();
        for (FileModel m : Drive.REMOTE.getRecentlyUsedFile("-1").blockingFirst().dataList) {
            names.add(m.getName());
        }
        return names;
    }
}
