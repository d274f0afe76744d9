/*
 * Drives the desk's cloud tab through a DeskCloud user, against a server seeded by Drive calls
 * with a folder Reports holding q1.pptx and two files beside it. After each step it checks the
 * list on screen with user.shows and, where the step changes the server, the server's contents
 * with DeskCloud.holds. The steps run in order on one page, so the descending sort chosen midway
 * still applies when the new folder is listed at the end.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.cloud.Drive;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * On the desk cloud tab, against the server stand-in: browse into a folder and back, sort by name
 * descending, make a folder (an empty name is refused).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskCloudFolderTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void browseSortAndMakeAFolder() throws Exception {
        user.start();
        // createFolder returns the new folder's id, which is passed as the parent so q1.pptx is
        // stored inside Reports rather than beside it.
        String reports = Drive.createFolder("0", "Reports");
        Drive.upload(reports, "q1.pptx", "cloud q1.pptx");
        Drive.upload("0", "alpha.docx", "cloud alpha.docx");
        Drive.upload("0", "beta.xlsx", "cloud beta.xlsx");
        user.tap(user.text(R.string.yozo_ui_cloudfile));
        // The folder is listed ahead of the files, and the files are in ascending name order.
        user.shows(List.of("Reports", "alpha.docx", "beta.xlsx"));

        user.tap("Reports");
        user.shows(List.of("q1.pptx"));
        // Going back leaves Reports and returns to the first listing, which must be unchanged.
        user.driver.back();
        user.shows(List.of("Reports", "alpha.docx", "beta.xlsx"));

        user.tapOnPage(R.id.btn_filter);
        user.tap(user.text(R.string.yozo_ui_descending));
        // Descending reverses only the files: Reports stays first, so folders are kept ahead of
        // files whichever way the list is sorted.
        user.shows(List.of("Reports", "beta.xlsx", "alpha.docx"));

        user.tapOnPage(R.id.btn_create);
        EditText name = user.driver.view(R.id.et);
        // A name made only of blanks is refused like an empty one: a toast asks for a name, and
        // the check that follows shows the server gained nothing.
        name.setText("  ");
        user.tap(user.text(R.string.yozo_ui_sure));
        assertEquals(user.text(R.string.yozo_ui_pls_enter_file_package_name), ShadowToast.getTextOfLatestToast());
        DeskCloud.holds("/", List.of("Reports", "alpha.docx", "beta.xlsx"));
        name.setText("Plans");
        user.tap(user.text(R.string.yozo_ui_sure));
        // The server's listing stays in ascending order, while the screen keeps the descending
        // sort, so Reports comes before Plans there.
        DeskCloud.holds("/", List.of("Plans", "Reports", "alpha.docx", "beta.xlsx"));
        user.shows(List.of("Reports", "Plans", "beta.xlsx", "alpha.docx"));
    }
}
