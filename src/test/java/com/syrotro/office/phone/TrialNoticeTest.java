package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.office.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * The trial check of the windows the app's routers open (OA mode): over a document opened from the
 * file lists, the expired-trial notice shows, with its OK.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrialNoticeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theNoticeShowsOverADocumentOpenedFromTheLists() throws Exception {
        AppDriver.putWordOnDevice("Documents/letter.docx", "Dear Sir");
        WordEditTest.open(user, "letter.docx");
        assertEquals(AppFrameActivity_WP0.class, user.top().getClass());
        // the windows, bottom first: the document's, and on top the notice with its OK
        List<View> windows = user.driver.windows();
        assertEquals(user.top().getWindow().getDecorView(), windows.get(0));
        assertTrue(AppDriver.isTrialNotice(windows.get(windows.size() - 1)));
        assertTrue(user.driver.visibleTexts().contains(user.top().getString(R.string.a0000_ok)));
    }
}
