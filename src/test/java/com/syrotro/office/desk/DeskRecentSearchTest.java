/*
 * Drives the desk interface in Chinese on a landscape tablet. Two files are placed and the app is
 * launched. The welcome documents on the recent list are checked. Welcome.pdf is taken off the
 * list through its row's menu. The all-documents search is then queried with "budg" and closed
 * with back. tapInRow finds a file's row by its visible name, and texts reads what the search page
 * alone shows.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.desk.ui.common.FileLocalSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the desk, Chinese version (whose first run puts the welcome documents on the recent list):
 * remove one from the recent list (the file stays), and search all documents.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "zh-rCN-w1280dp-h800dp-land-xhdpi", shadows = MediaIndex.Scanner.class)
public class DeskRecentSearchTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Clicks the view with this text, then lets a second of UI work run so the next step sees the
     * result.
     */
    private void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    /** Taps the view showing the given text in the list row of the named file. */
    private boolean tapInRow(View view, String name, String text) {
        // Depth-first search where the first shown TextView whose text equals the name wins. Its
        // ancestors are climbed up to the file_item row, so the lay_more opened belongs to that
        // file's own row.
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getId() != R.id.file_item) {
                row = (View) row.getParent();
            }
            View target = row.findViewById(R.id.lay_more);
            target.performClick();
            driver.settle(Duration.ofSeconds(1));
            tap(text);
            return true;
        }
        // Children are tried in order. False comes back only when nothing below this view matched,
        // for example when the name is not on screen.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapInRow(((ViewGroup) view).getChildAt(i), name, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void removeFromTheRecentListAndSearchAllDocuments() throws Exception {
        AppDriver.putOnDevice("Documents/report.docx");
        AppDriver.putOnDevice("Documents/budget.xlsx");
        MediaIndex.install();
        AppDriver.selectUi("desk");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        driver.settle(Duration.ofSeconds(1));

        List<String> recent = driver.visibleTexts();
        // A failed check's message lists every visible text, showing what the list held instead.
        assertTrue(recent.toString(), recent.containsAll(List.of("Welcome.docx", "Welcome.pdf", "Welcome.pptx")));
        assertTrue(tapInRow(driver.top().getWindow().getDecorView(), "Welcome.pdf",
                driver.top().getString(R.string.yozo_ui_common_folder_remove)));
        recent = driver.visibleTexts();
        assertFalse(recent.contains("Welcome.pdf"));
        assertTrue(recent.containsAll(List.of("Welcome.docx", "Welcome.pptx")));
        // Removal only takes the entry off the recent list; the Welcome.pdf file under storageDir
        // must still exist.
        assertTrue(new File(AppDriver.storageDir().toFile(), "Yozo_Office/yozoCloud/Welcome.pdf").isFile());

        tap(driver.top().getString(R.string.yozo_ui_all_doc));
        tap(driver.top().getString(R.string.yozo_ui_search_blank));
        assertNotNull(driver.page(FileLocalSearchFragment.class));
        SearchView search = driver.view(R.id.search_text);
        // The second argument submits the query, so results follow without a further tap.
        search.setQuery("budg", true);
        driver.settle(Duration.ofSeconds(1));
        // Reads only under the search page's view, so names elsewhere on screen cannot pass as
        // results.
        List<String> found = texts(driver.page(FileLocalSearchFragment.class).requireView());
        assertTrue(String.valueOf(found), found.contains("budget.xlsx"));
        // "report.docx" does not contain "budg", so the filter must leave it out.
        assertFalse(found.contains("report.docx"));

        driver.top().onBackPressed();
        driver.settle(Duration.ofSeconds(1));
        // Back closes the search page, so the fragment is no longer found.
        assertNull(driver.page(FileLocalSearchFragment.class));
    }

    /**
     * Gathers each shown TextView's text depth-first, a parent before its children. isShown is
     * false under a hidden ancestor, so hidden parts of the page add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
