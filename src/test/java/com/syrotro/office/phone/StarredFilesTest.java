package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, a file starred from its sheet shows the star in its folder and is listed on the
 * Starred page, where a rename keeps its one row; unstarring it there takes it off the list and the
 * star off the file.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StarredFilesTest {

    private final PhoneUser user = new PhoneUser();

    private int starShown(String name) {
        return user.row(name).findViewById(R.id.iv_star).getVisibility();
    }

    @Test
    public void starAFileFindItStarredThenUnstarIt() throws Exception {
        PhoneUser.putFiles();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        user.see("report.docx");
        assertEquals(View.GONE, starShown("report.docx"));
        user.tapInRow("report.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.phone_ui_file_star));
        user.await("the star on report.docx", () -> starShown("report.docx") == View.VISIBLE);
        assertEquals(View.GONE, starShown("budget.xlsx"));
        user.driver.back();
        user.driver.back();

        user.tab("Recent");
        user.tap(user.top().getString(R.string.yozo_ui_star));
        user.seeDocuments("report.docx");
        user.tapInRow("report.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_rename));
        user.type(R.id.et, "summary");
        user.tap(user.top().getString(R.string.phone_ui_ok));
        user.seeDocuments("summary.docx");
        user.tapInRow("summary.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.phone_ui_file_star));
        user.seeDocuments();
        user.see(user.top().getString(R.string.yozo_ui_starfile_text));

        user.tab("Open");
        user.tap("My documents");
        user.see("summary.docx");
        assertEquals(View.GONE, starShown("summary.docx"));
    }
}
