/*
 * Drives the phone's local file search end to end. Documents are placed in shared storage and the
 * app is started. The title bar's search screen is then opened, and search() submits each query.
 * The test checks the listed names, the no-match message, an empty list, and the intent that
 * opening a result produces. Each step acts on whatever screen is on top, so the steps only work
 * in this order.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.DispatchActivity;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.phone.ui.common.SearchFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone (local search): the title bar's search finds the device's documents by a part of
 * their name, says when nothing matches, and opens a result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchFilesTest {

    private final PhoneUser user = new PhoneUser();

    /**
     * Both ids belong to the search screen, so this helper only works once SearchFileActivity is
     * on top; typing then tapping the search icon submits the query.
     */
    private void search(String text) {
        user.type(R.id.et_search, text);
        user.tapId(R.id.iv_search_search);
    }

    @Test
    public void searchFindsDocumentsByName() throws Exception {
        MediaIndex.install();
        PhoneUser.putFiles();
        PhoneUser.put("Download/report-2023.pdf", "last year");
        user.start();

        user.tapId(R.id.im_title_bar_menu_search);
        assertEquals(SearchFileActivity.class, user.top().getClass());
        search("report");
        // Results can appear after the tap, so the test polls until two names are listed before
        // comparing them as sets, which leaves their order unchecked.
        user.await("both reports", () -> user.documents().size() == 2);
        assertEquals(java.util.Set.of("report.docx", "report-2023.pdf"), new java.util.HashSet<>(user.documents()));
        search("slid");
        user.seeDocuments("slides.pptx");
        // A query that matches no name must show the not-found text and leave the document list
        // empty (seeDocuments with no names).
        search("nothing-like-this");
        user.see(user.top().getString(R.string.yozo_ui_not_find_document));
        user.seeDocuments();

        search("budget");
        user.tap("budget.xlsx");
        assertEquals(DispatchActivity.class, user.top().getClass());
        // Opening a result hands over to DispatchActivity, with the file's storage path as the
        // intent's data string, e.g. the path of Documents/budget.xlsx.
        assertEquals(PhoneUser.storage("Documents/budget.xlsx").getPath(), user.top().getIntent().getDataString());
    }
}
