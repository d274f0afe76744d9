package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        List<String> notice = user.texts();
        assertTrue(notice.toString(), notice.contains(user.top().getString(R.string.a0000_probationary_expired)));
        assertTrue(notice.contains(user.top().getString(R.string.a0000_ok)));
        // the notice lies over the document's window
        assertTrue(user.windows().size() > 1);
    }
}
