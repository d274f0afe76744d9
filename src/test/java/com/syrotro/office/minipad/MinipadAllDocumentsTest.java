/*
 * Drives the minipad home as a user would. Three documents of different types are placed on device
 * storage and indexed, the minipad UI is launched, and the all-documents page must list all three.
 * The file type pop-up then narrows the list to the spreadsheet. The search page opened from that
 * filtered page still finds the presentation by a prefix of its name. Each step clicks and then
 * settles, so the next read of the screen texts sees the new screen.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.minipad.ui.common.all.FileAllInfoSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;

/**
 * On the minipad: all documents of the device, narrowed to one type through the file type pop-up,
 * and the search of that page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadAllDocumentsTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own driver and no
     * driver state carries over.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Clicks the view showing this text, then settles with a one-second allowance, so the next
     * read of the screen sees the result of the tap.
     */
    private void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    @Test
    public void filterByTypeAndSearch() throws Exception {
        AppDriver.putOnDevice("Documents/report.docx");
        AppDriver.putOnDevice("Documents/budget.xlsx");
        AppDriver.putOnDevice("Download/slides.pptx");
        // Called after all three files are placed and before launch, so the page opened below can
        // list them.
        MediaIndex.install();
        // The UI is selected before launch. The settle returns the top activity, cast here to the
        // minipad main screen.
        AppDriver.selectUi("minipad");
        driver.launch();
        MiniPadMainActivity main = (MiniPadMainActivity) driver.settle(Duration.ofSeconds(1));

        tap(main.getString(R.string.yozo_ui_all_doc));
        assertTrue(driver.visibleTexts().containsAll(List.of("report.docx", "budget.xlsx", "slides.pptx")));
        tap(main.getString(R.string.yozo_ui_openinfo_type));
        tap(main.getString(R.string.yozo_ui_filetype_xls));
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.contains("budget.xlsx"));
        // One assertion covers both names: it fails if either the Word file or the slides file
        // still shows after the filter.
        assertFalse(texts.contains("report.docx") || texts.contains("slides.pptx"));

        // Search is opened from the xls-filtered page, yet it must find slides.pptx, so its
        // results are not limited to the type chosen above.
        tap(main.getString(R.string.yozo_ui_search_blank));
        assertNotNull(driver.page(FileAllInfoSearchFragment.class));
        SearchView search = driver.view(R.id.search_text);
        // Passing true submits the query, as the search key would, and the settle lets the results
        // load.
        search.setQuery("slid", true);
        driver.settle(Duration.ofSeconds(1));
        texts = driver.visibleTexts();
        // The message is the whole list of screen texts, printed when the name is missing.
        assertTrue(texts.toString(), texts.contains("slides.pptx"));
    }
}
