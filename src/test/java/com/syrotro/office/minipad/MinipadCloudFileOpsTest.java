/*
 * Two tests act on cloud documents through the minipad's cloud tab and check each result both on
 * screen and in Drive. The first uploads two documents and a folder to the root. It copies one
 * document and moves the other into the folder through the folder picker, then renames the
 * document left in the root and deletes it, so only the folder remains. The second uploads three
 * documents, selects two in select mode and deletes them together, then checks the toast, the list
 * and the drive.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.syrotro.io.cloud.Drive;
import com.syrotro.io.model.FileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * On the minipad's cloud tab: cloud documents copied and moved into a folder through the folder
 * picker, renamed and deleted from their item pop-up; a selection of them deleted at once.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadCloudFileOpsTest {

    private final MinipadCloud user = new MinipadCloud();

    @Test
    public void copyMoveRenameAndDelete() throws Exception {
        Activity main = user.start();
        Drive.upload("0", "plan.docx", "plan");
        Drive.upload("0", "budget.xlsx", "budget");
        Drive.createFolder("0", "Archive");
        user.openCloud();

        user.more("plan.docx", main.getString(R.string.desk_ui_copy));
        user.tap("Archive");
        // In the picker, tapping Archive goes into that folder, and this button copies the
        // document there.
        user.tap(main.getString(R.string.yozo_ui_copy_to_this_path));
        user.more("budget.xlsx", main.getString(R.string.yozo_ui_home_popview_move));
        user.tap("Archive");
        user.tap(main.getString(R.string.yozo_ui_move_to_this_path));
        assertNotNull(Drive.entry("/Archive", "plan.docx"));
        assertNotNull(Drive.entry("/Archive", "budget.xlsx"));
        // The copy leaves plan.docx in the root while the move takes budget.xlsx out, so the root
        // shows only plan.docx. The Archive folder is left out because documents() keeps only
        // names with a document extension.
        user.shows(List.of("plan.docx"));

        user.more("plan.docx", main.getString(R.string.yozo_ui_rename));
        EditText name = user.driver.view(R.id.et);
        // The field takes the name without its extension; .docx is kept, so the entry becomes
        // goals.docx.
        name.setText("goals");
        user.tap(main.getString(R.string.yozo_ui_sure));
        user.shows(List.of("goals.docx"));
        assertNull(Drive.entry("/", "plan.docx"));

        user.more("goals.docx", main.getString(R.string.yozo_ui_clear));
        user.tap(main.getString(R.string.yozo_ui_sure));
        // An empty list: the last document of the root is gone, and the folder never matches the
        // document pattern.
        user.shows(List.of());
        List<FileModel> root = Drive.list("/");
        // The root holding only the folder proves the delete reached the drive, not just the
        // screen.
        assertEquals(1, root.size());
        assertEquals("Archive", root.get(0).getName());
    }

    @Test
    public void deleteASelection() throws Exception {
        Activity main = user.start();
        Drive.upload("0", "plan.docx", "plan");
        Drive.upload("0", "budget.xlsx", "budget");
        Drive.upload("0", "slides.pptx", "slides");
        user.openCloud();

        user.tap(main.getString(R.string.yozo_ui_select_more));
        user.tap("plan.docx");
        user.tap("slides.pptx");
        // The count text is the prefix string, the number 2 and the suffix string joined; trim
        // drops any spaces at the ends to match the text on screen.
        String count = main.getString(R.string.yozo_ui_has_check) + 2 + main.getString(R.string.yozo_ui_ge_file);
        assertTrue(user.driver.visibleTexts().contains(count.trim()));
        user.tap(main.getString(R.string.yozo_ui_clear));
        user.tap(main.getString(R.string.yozo_ui_sure));
        assertEquals(main.getString(R.string.yozo_ui_home_opt_success), ShadowToast.getTextOfLatestToast());
        user.shows(List.of("budget.xlsx"));
        // Only budget.xlsx is left in the root after deleting the two selected documents.
        assertEquals(1, Drive.list("/").size());
    }
}
