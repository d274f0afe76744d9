package com.syrotro.office;

import android.os.FileObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFileObserver;

import java.io.IOException;
import java.nio.file.NoSuchFileException;

/**
 * FileObserver as a device has it: watching a folder that does not exist does nothing (inotify
 * fails quietly), where Robolectric's shadow throws.
 */
@Implements(FileObserver.class)
public class ShadowDeviceFileObserver extends ShadowFileObserver {

    @Implementation
    @Override
    protected synchronized void startWatching() throws IOException {
        try {
            super.startWatching();
        } catch (NoSuchFileException e) {
            // the app watches other apps' download folders, which a device may not have
        }
    }
}
