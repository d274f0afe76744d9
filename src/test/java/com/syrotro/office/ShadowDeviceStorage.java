package com.syrotro.office;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Storage as a device with an SD card has it: every volume added with
 * ShadowEnvironment.addExternalDir is a removable card, and getExternalFilesDirs lists the app's
 * folder on it after the one on shared storage (Robolectric lists only the latter).
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowDeviceStorage extends ShadowContextImpl {

    @Implementation
    @Override
    protected File[] getExternalFilesDirs(String type) {
        List<File> dirs = new ArrayList<>(Arrays.asList(super.getExternalFilesDirs(type)));
        List<File> cards = ReflectionHelpers.getStaticField(ShadowEnvironment.class, "externalDirs");
        for (File card : cards) {
            File dir = new File(card, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
            dir = type == null ? dir : new File(dir, type);
            dir.mkdirs();
            ShadowEnvironment.setExternalStorageRemovable(dir, true);
            dirs.add(dir);
        }
        return dirs.toArray(new File[0]);
    }
}
