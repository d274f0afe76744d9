package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

/**
 * On the phone (cloud files), Chinese version, against the server stand-in: once the user is logged
 * in, the Recent page lists the cloud documents used last beside the device's ones; one is removed
 * from the list, on the server too, and stays on the drive.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudRecentTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void cloudDocumentsAreRecentBesideLocalOnesRemoveOne() throws Exception {
        StandIn.ensureRunning();
        user.startChinese();
        user.await("the welcome documents", () -> user.documents().size() == 3);
        StandIn.loggedIn("secret1");
        Drive.upload("0", "a.docx", "text a");
        Drive.upload("0", "b.xlsx", "text b");

        user.pullToRefresh();
        user.await("cloud documents on the recent list", () -> user.documents().size() == 5);
        assertEquals(Set.of("b.xlsx", "a.docx"), Set.copyOf(user.documents().subList(0, 2)));
        user.tapInRow("a.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.phone_ui_file_remove_recent));
        user.notSee("a.docx");
        assertEquals(user.top().getString(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list),
                ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("b.xlsx"), CloudFiles.recent());
        assertEquals(Set.of("b.xlsx", "a.docx"), Set.copyOf(Drive.names("/")));
    }
}
