package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * On the phone, the file sheet of a local file shows its details and renames, copies (into a new
 * folder, whose name may not be empty), moves and deletes it; several files selected together are
 * deleted at once. Every change shows in the lists and on disk. An opened document moved over a
 * same-named file stays on the Recent page; the screen may turn while the move asks.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FileSheetTest {

    private final PhoneUser user = new PhoneUser();

    private String text(int id) {
        return user.top().getString(id);
    }

    /** Waits for the file operation to reach the disk: the file is there (or gone). */
    private void onDisk(String name, boolean there) {
        user.await(name + (there ? " on disk" : " gone from disk"), () -> PhoneUser.storage(name).exists() == there);
    }

    private void sheet(String file, int action) {
        user.tapInRow(file, R.id.lay_more);
        user.tap(text(action));
    }

    @Test
    public void infoRenameCopyMoveDeleteAndMultiSelect() throws Exception {
        PhoneUser.putFiles();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");

        user.tapInRow("report.docx", R.id.lay_more);
        List<String> info = user.texts();
        assertTrue(info.toString(), info.containsAll(List.of("report", "docx",
                PhoneUser.storage("Documents/report.docx").getPath())));
        user.driver.recreate(); // turned while the sheet shows: it closes, and the user opens it again
        user.notSee(text(R.string.yozo_ui_rename));
        user.tapInRow("report.docx", R.id.lay_more);
        user.tap(text(R.string.yozo_ui_rename));
        user.type(R.id.et, "summary");
        user.tap(text(R.string.phone_ui_ok));
        user.seeDocuments("budget.xlsx", "summary.docx");
        onDisk("Documents/summary.docx", true);
        onDisk("Documents/report.docx", false);

        sheet("budget.xlsx", R.string.phone_ui_file_copy);
        user.see(text(R.string.yozo_ui_copy_dialog));
        user.tap(text(R.string.yozo_ui_create_floder));
        user.type(R.id.et, "  ");
        user.tap(text(R.string.phone_ui_ok));
        assertEquals(text(R.string.yozo_ui_pls_enter_file_package_name), ShadowToast.getTextOfLatestToast());
        user.type(R.id.et, "Reports");
        user.tap(text(R.string.phone_ui_ok));
        user.tap("Reports");
        user.tap(text(R.string.yozo_ui_copy_to_this_path));
        user.notSee(text(R.string.yozo_ui_copy_dialog));
        onDisk("Reports/budget.xlsx", true);
        onDisk("Documents/budget.xlsx", true);

        sheet("summary.docx", R.string.phone_ui_file_move);
        user.tap("Reports");
        user.tap(text(R.string.yozo_ui_move_to_this_path));
        user.notSee(text(R.string.yozo_ui_move_dialog));
        user.seeDocuments("budget.xlsx");
        onDisk("Reports/summary.docx", true);
        onDisk("Documents/summary.docx", false);

        // cancelled while the delete runs (its thread held back): the late result still says done
        sheet("budget.xlsx", R.string.phone_ui_file_delete);
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        user.tap(text(R.string.phone_ui_file_delete));
        RxJavaPlugins.setIoSchedulerHandler(null);
        user.tap(text(R.string.phone_ui_cancel));
        ShadowToast.reset();
        io.triggerActions();
        user.seeDocuments();
        assertEquals(text(R.string.yozo_ui_home_opt_success), ShadowToast.getTextOfLatestToast());
        onDisk("Documents/budget.xlsx", false);

        user.driver.back();
        user.tap("Download");
        user.seeDocuments("manual.pdf", "slides.pptx");
        sheet("slides.pptx", R.string.yozo_ui_select_more);
        user.tap("slides.pptx");
        user.tap("manual.pdf");
        user.see("2");
        user.tap(text(R.string.phone_ui_file_delete));
        user.tap(text(R.string.phone_ui_file_delete));
        user.seeDocuments();
        onDisk("Download/slides.pptx", false);
        onDisk("Download/manual.pdf", false);
        onDisk("Reports/budget.xlsx", true);

        // a document opened, then moved over a same-named file: the screen turns while asked
        user.driver.back();
        user.tap("Reports");
        user.tap("summary.docx");
        user.readOpenedDocument();
        PhoneUser.put("Documents/summary.docx", "an older summary");
        sheet("summary.docx", R.string.phone_ui_file_move);
        user.tap("Documents");
        user.tap(text(R.string.yozo_ui_move_to_this_path));
        user.see(text(R.string.yozo_ui_same_name_replace));
        user.driver.turn("land");
        user.notSee(text(R.string.yozo_ui_move_dialog));
        user.driver.turn("port");
        sheet("summary.docx", R.string.phone_ui_file_move);
        user.tap("Documents");
        user.tap(text(R.string.yozo_ui_move_to_this_path));
        user.tap(text(R.string.yozo_ui_same_name_replace));
        onDisk("Reports/summary.docx", false);
        user.driver.back();
        user.driver.back();
        user.tab("Recent");
        user.seeDocuments("summary.docx");
    }
}
