package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.DispatchActivity;
import com.syrotro.io.cloud.Drive;
import com.syrotro.office.phone.ui.common.SearchFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Set;

/**
 * On the phone (cloud search), Chinese version, against the server stand-in: the search of the
 * cloud tab finds the drive's documents in all its folders by a part of their name, says when
 * nothing matches, and opens a result from the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudSearchTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void searchTheDriveByName() throws Exception {
        CloudFiles.startLoggedIn(user);
        for (String name : new String[]{"report.docx", "budget.xlsx"}) {
            Drive.upload("0", name, "content of " + name);
        }
        Drive.upload(Drive.createFolder("0", "Archive"), "report-2023.docx", "last year");
        user.tab(user.top().getString(R.string.yozo_ui_cloudfile));
        user.tapId(R.id.im_title_bar_menu_search);
        assertEquals(SearchFileActivity.class, user.top().getClass());
        assertTrue(user.top().getIntent().getBooleanExtra("isCloud", false));
        user.search("report");
        user.await("both reports", () -> user.documents().size() == 2);
        assertEquals(Set.of("report.docx", "report-2023.docx"), Set.copyOf(user.documents()));
        user.search("nothing-like-this");
        user.see(user.top().getString(R.string.yozo_ui_not_find_document));
        user.seeDocuments();

        user.search("budget");
        user.tap("budget.xlsx");
        user.await("the router", () -> user.top() instanceof DispatchActivity);
        assertEquals(PhoneUser.storage("Yozo_Office/yozoCloud/budget.xlsx").getPath(),
                user.top().getIntent().getDataString());
    }
}
