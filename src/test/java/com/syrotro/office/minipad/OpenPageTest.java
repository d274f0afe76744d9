package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.DispatchActivity;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.minipad.ui.common.open.FileOpenListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * On the open page that the minipad and the desk share (the desk's open tab hosts the same pages):
 * browse the device storage into a folder and back out, and add a folder of the storage to the
 * common folders; a document tapped there reaches DispatchActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class OpenPageTest {

    private final AppDriver driver = new AppDriver();

    private void tap(String text) {
        driver.click(text);
        driver.settle(Duration.ofSeconds(1));
    }

    /** The row of the add-common-folder dialog that shows the given name. */
    private View dialogRow(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getId() != R.id.file_item) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = dialogRow(((ViewGroup) view).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void browseTheStorageAndAddACommonFolder() throws Exception {
        AppDriver.putOnDevice("Documents/report.docx");
        AppDriver.putOnDevice("Projects/plan.pptx");
        MediaIndex.install();
        AppDriver.selectUi("minipad");
        driver.launch();
        MiniPadMainActivity main = (MiniPadMainActivity) driver.settle(Duration.ofSeconds(1));

        tap(main.getString(R.string.yozo_ui_open));
        tap(main.getString(R.string.yozo_ui_path_device));
        List<String> root = driver.visibleTexts();
        assertTrue(root.containsAll(List.of("Documents", "Projects")));
        tap("Documents");
        assertTrue(driver.visibleTexts().contains("report.docx"));

        // back goes up one folder, then leaves the list for the open page
        main.onBackPressed();
        driver.settle(Duration.ofSeconds(1));
        assertFalse(driver.visibleTexts().contains("report.docx"));
        assertTrue(driver.visibleTexts().contains("Projects"));
        main.onBackPressed();
        driver.settle(Duration.ofSeconds(1));
        assertNull(driver.page(FileOpenListFragment.class));

        tap(main.getString(R.string.yozo_ui_openinfo_add));
        driver.recreate(); // turned: the dialog closes, and the user opens it again
        assertNull(driver.view(R.id.opt_ok));
        tap(main.getString(R.string.yozo_ui_openinfo_add));
        View dialog = driver.windows().get(driver.windows().size() - 1);
        dialogRow(dialog, "Projects").findViewById(R.id.lay_check).performClick();
        tap(main.getString(R.string.yozo_ui_sure));
        assertEquals(main.getString(R.string.yozo_ui_add_success), ShadowToast.getTextOfLatestToast());
        tap("Projects");
        assertNotNull(driver.page(FileOpenListFragment.class));
        assertTrue(driver.visibleTexts().contains("plan.pptx"));

        // a document tapped there goes through the minipad's router to the document door
        tap("plan.pptx");
        assertEquals(DispatchActivity.class, driver.top().getClass());
        assertEquals(new File(AppDriver.storageDir().toFile(), "Projects/plan.pptx").getPath(),
                driver.top().getIntent().getDataString());
    }
}
