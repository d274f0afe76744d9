/*
 * Drives the desk UI end to end over three files put on the device: the all-documents list and its
 * type filter, starring, renaming from two pages, and deleting while the IO work is held back. One
 * driver serves the whole test, and each step starts from the screen the previous step left, so
 * the steps cannot be reordered freely. The files on disk are checked alongside the visible texts,
 * so both the storage and the list must agree after each action.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * On the desk (the minipad shows the same item pop-up and dialogs): all documents by type, star a
 * file and find it on the starred page, rename it on disk (an empty name is refused; renamed on the
 * starred page it keeps one row), delete it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi", shadows = MediaIndex.Scanner.class)
public class DeskFileActionsTest {

    /**
     * Shared by both helpers and the test; it holds the activity stack that tap and text act on.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Clicks by visible text, then lets a second of queued work run, so the next assertion sees
     * the screen the click led to.
     */
    private void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    /**
     * Resolves the string through the top activity, so the label matches the app's current
     * resources.
     */
    private String text(int id) {
        return driver.top().getString(id);
    }

    @Test
    public void filterStarRenameAndDeleteOnTheAllDocumentsPage() throws Exception {
        File report = AppDriver.putOnDevice("Documents/report.docx");
        File budget = AppDriver.putOnDevice("Documents/budget.xlsx");
        AppDriver.putOnDevice("Download/slides.pptx");
        // Indexes the three files after they are written and before launch, so the home's lists
        // can show all of them.
        MediaIndex.install();
        AppDriver.selectUi("desk");
        driver.launch();
        // A fresh run shows the consent screen first; agreeing leads to the home.
        driver.clickId(R.id.btn_privacy_true);
        driver.settle(Duration.ofSeconds(1));

        tap(text(R.string.yozo_ui_all_doc));
        assertTrue(driver.visibleTexts().containsAll(List.of("report.docx", "budget.xlsx", "slides.pptx")));
        // The document filter keeps report.docx and hides the sheet and the slides.
        tap(text(R.string.yozo_ui_filetype_doc));
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.contains("report.docx"));
        assertFalse(texts.contains("budget.xlsx") || texts.contains("slides.pptx"));

        tap(text(R.string.yozo_ui_morework));
        tap(text(R.string.desk_ui_star));
        tap(text(R.string.yozo_ui_star));
        assertTrue(driver.visibleTexts().contains("report.docx"));

        tap(text(R.string.yozo_ui_all_doc));
        tap(text(R.string.yozo_ui_morework));
        // The field holds the name without its extension, which the rename keeps: "report" saved
        // as "minutes" gives minutes.docx.
        tap(text(R.string.yozo_ui_rename));
        EditText name = driver.view(R.id.et);
        assertEquals("report", name.getText().toString());
        // Whitespace alone counts as empty: a toast asks for a name and the file is left as it
        // was.
        name.setText("  ");
        tap(text(R.string.yozo_ui_sure));
        assertEquals(text(R.string.yozo_ui_pls_enter_file_package_name), ShadowToast.getTextOfLatestToast());
        assertTrue(report.exists());
        name.setText("minutes");
        tap(text(R.string.yozo_ui_sure));
        // The renamed file stays in the same folder as the old one.
        File minutes = new File(report.getParentFile(), "minutes.docx");
        assertTrue(minutes.exists() && !report.exists());
        assertTrue(driver.visibleTexts().contains("minutes.docx"));
        tap(text(R.string.yozo_ui_star));
        assertTrue(driver.visibleTexts().contains("minutes.docx"));
        // renamed on the starred page, it keeps one row
        tap(text(R.string.yozo_ui_morework));
        tap(text(R.string.yozo_ui_rename));
        driver.<EditText>view(R.id.et).setText("notes");
        tap(text(R.string.yozo_ui_sure));
        // Counting rather than contains also catches a stale row left beside the renamed one.
        assertEquals(1, Collections.frequency(driver.visibleTexts(), "notes.docx"));
        File notes = new File(report.getParentFile(), "notes.docx");

        tap(text(R.string.yozo_ui_all_doc));
        tap(text(R.string.yozo_ui_morework));
        tap(text(R.string.yozo_ui_clear));
        // cancelled while the delete runs (its thread held back): the late result still says done
        TestScheduler io = new TestScheduler();
        // Work the confirm schedules on the IO scheduler waits here until triggerActions; the
        // handler is reset at once so later work runs normally.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        tap(text(R.string.yozo_ui_sure));
        RxJavaPlugins.setIoSchedulerHandler(null);
        tap(text(R.string.yozo_ui_cancel));
        // Cleared so the toast checked below can only come from the late result.
        ShadowToast.reset();
        io.triggerActions();
        driver.settle(Duration.ofSeconds(1));
        assertEquals(text(R.string.yozo_ui_home_opt_success), ShadowToast.getTextOfLatestToast());
        assertFalse(notes.exists());
        // The sheet survives, so the delete removed only the renamed file.
        assertTrue(budget.exists());
        assertFalse(driver.visibleTexts().contains("notes.docx"));
    }
}
