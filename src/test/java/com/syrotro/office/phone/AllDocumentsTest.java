/*
 * Installs the media index, puts the test files on the device and gives five of them modification
 * times one minute apart. The Word entry of the Open tab starts the all-documents activity. There
 * the type tabs narrow the list to one file each, the All tab shows all five, and the sort sheet
 * orders them by name and by time.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.MediaIndex;
import com.syrotro.office.phone.ui.common.open.FileOpenAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone: all documents of the device's media index, by type from the Open tab, filtered by
 * the type tabs and sorted with the sort sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AllDocumentsTest {

    private final PhoneUser user = new PhoneUser();

    /**
     * Opens the sort sheet from the title bar, then picks a field and a direction by their string
     * resources; each sort needs both taps.
     */
    private void sort(int field, int direction) {
        user.tapId(R.id.im_title_bar_menu_shot);
        user.tap(user.top().getString(field));
        user.tap(user.top().getString(direction));
    }

    @Test
    public void documentsByTypeFilterAndSort() throws Exception {
        MediaIndex.install();
        PhoneUser.putFiles();
        long time = 1_700_000_000_000L;
        // Times increase in the array's order, from manual.pdf to slides.pptx, so sorting by time
        // ascending gives this order, as checked below.
        for (String name : new String[]{"Download/manual.pdf", "Documents/report.docx", "notes.txt",
                "Documents/budget.xlsx", "Download/slides.pptx"}) {
            // The += happens before the call, so the first file gets time plus 60 s and each later
            // one 60 s more.
            PhoneUser.storage(name).setLastModified(time += 60_000);
        }
        user.start();
        user.tab("Open");

        user.tap("Word");
        assertEquals(FileOpenAllActivity.class, user.top().getClass());
        user.seeDocuments("report.docx");
        user.tap(user.top().getString(R.string.yozo_ui_filetype_pdf));
        user.seeDocuments("manual.pdf");
        user.tap(user.top().getString(R.string.yozo_ui_filetype_txt));
        user.seeDocuments("notes.txt");
        user.tap(user.top().getString(R.string.yozo_ui_filetype_all));
        // The count is awaited, because the list refills after the tab changes.
        user.await("all documents", () -> user.documents().size() == 5);

        sort(R.string.yozo_ui_name, R.string.yozo_ui_descending);
        // Descending by name compares the whole names: s, r, n, m, b.
        user.seeDocuments("slides.pptx", "report.docx", "notes.txt", "manual.pdf", "budget.xlsx");
        sort(R.string.yozo_ui_time, R.string.yozo_ui_ascending);
        user.seeDocuments("manual.pdf", "report.docx", "notes.txt", "budget.xlsx", "slides.pptx");

        user.tap(user.top().getString(R.string.yozo_ui_filetype_xls));
        user.seeDocuments("budget.xlsx");
    }
}
