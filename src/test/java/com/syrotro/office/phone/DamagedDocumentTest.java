/*
 * Writes plain text under a .docx name, opens it from the phone's Download folder and waits for
 * the first document window, AppFrameActivity_WP0, to come to the top. It then checks the prompt's
 * title and message, taps OK, and checks that the window is finishing or destroyed and no longer
 * on top.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.syrotro.multiprocess.AppFrameActivity_WP0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A damaged document (text under a Word name) on the phone: the window says it cannot read it, and
 * OK closes the window.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DamagedDocumentTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aDamagedDocumentIsToldAndTheWindowCloses() throws Exception {
        PhoneUser.put("Download/broken.docx", "not a Word document");
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Download", "broken.docx");
        user.await("the window", () -> user.top() instanceof AppFrameActivity_WP0);
        // Kept so that the closing check looks at this same window even after another activity
        // becomes the top.
        Activity window = user.top();
        user.see("Prompt");
        user.see("The file is damaged or is not in a format that can be read.");
        user.tap("OK");
        user.await("the window to close", () -> window.isFinishing() || window.isDestroyed());
        assertFalse(user.top() instanceof AppFrameActivity_WP0);
    }
}
