package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import emo.main.DeleteTempFile;
import emo.system.AppDirs;
import emo.system.link.ClipBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * Closing a document window has DeleteTempFile started, which the system finds in the manifest and
 * runs; the temporary files the window left (a copied word's clip) are gone after.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TempCleanupTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void closingTheWindowHasItsTempFilesDeleted() throws Exception {
        ClipboardTest.copyWord(user);
        File clip = new File(ClipBoard.getClipDir()).listFiles()[0];
        assertEquals(new File(AppDirs.tempPath), clip.getParentFile().getParentFile());

        // closing the window asks for DeleteTempFile; as the system, the service the manifest
        // declares for it is created and started; the temp folder is gone after
        // back folds the option panel first, if it is open, then closes the window
        android.app.Activity window = user.top();
        for (int i = 0; i < 3 && !window.isFinishing() && !window.isDestroyed(); i++) {
            user.back();
        }
        Intent[] asked = {null};
        user.await("the window to ask for DeleteTempFile", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                asked[0] = i.getComponent() != null && DeleteTempFile.class.getName().equals(i.getComponent().getClassName()) ? i : asked[0];
            }
            return asked[0] != null;
        });
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(asked[0], 0);
        assertNotNull("the manifest declares DeleteTempFile", declared);
        Robolectric.buildService(Class.forName(declared.serviceInfo.name).asSubclass(Service.class), asked[0])
                .create().startCommand(0, 1);
        assertFalse(clip.exists());
        assertFalse(new File(AppDirs.tempPath).exists());
    }
}
