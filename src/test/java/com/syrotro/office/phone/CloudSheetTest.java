package com.syrotro.office.phone;

import com.syrotro.io.cloud.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Set;

/**
 * On the phone, Chinese version, against the server stand-in: from the sheets of cloud documents
 * the user copies, moves, renames and deletes them, and the drive holds what the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudSheetTest {

    private final PhoneUser user = new PhoneUser();

    private String text(int id) {
        return user.top().getString(id);
    }

    /**
     * Opens the action sheet of the row named file and taps the entry whose text is the string
     * resource action.
     */
    private void sheet(String file, int action) {
        user.tapInRow(file, R.id.lay_more);
        user.tap(text(action));
    }

    /** Waits until the cloud folder holds just these entries. */
    private void onDrive(String path, String... names) {
        // Equality of sets fails on a leftover entry as well as on a missing one, so the drive
        // must hold exactly these names.
        user.await(path + " on the drive to hold " + Set.of(names),
                () -> Set.copyOf(Drive.names(path)).equals(Set.of(names)));
    }

    @Test
    public void copyMoveRenameAndDelete() throws Exception {
        CloudFiles.startLoggedIn(user);
        Drive.createFolder("0", "Archive");
        Drive.upload("0", "a.docx", "text a");
        Drive.upload("0", "b.xlsx", "text b");
        user.tab(text(R.string.yozo_ui_cloudfile));

        sheet("a.docx", R.string.phone_ui_file_copy);
        user.see(text(R.string.yozo_ui_copy_dialog));
        user.tap("Archive");
        user.tap(text(R.string.yozo_ui_copy_to_this_path));
        user.notSee(text(R.string.yozo_ui_copy_dialog));
        onDrive("/Archive", "a.docx");
        // A copy leaves the original in place, so the root still holds a.docx beside Archive and
        // b.xlsx.
        onDrive("/", "Archive", "b.xlsx", "a.docx");

        sheet("b.xlsx", R.string.phone_ui_file_move);
        user.tap("Archive");
        user.tap(text(R.string.yozo_ui_move_to_this_path));
        user.notSee(text(R.string.yozo_ui_move_dialog));
        user.seeDocuments("a.docx");
        onDrive("/", "Archive", "a.docx");

        sheet("a.docx", R.string.yozo_ui_rename);
        // Only the base name is typed; the list and the drive are expected to show summary.docx,
        // so the extension is kept by the app.
        user.type(R.id.et, "summary");
        user.tap(text(R.string.phone_ui_ok));
        user.seeDocuments("summary.docx");
        onDrive("/", "Archive", "summary.docx");

        sheet("summary.docx", R.string.phone_ui_file_delete);
        // The same text is tapped a second time to confirm the delete in the dialog that the sheet
        // entry opens.
        user.tap(text(R.string.phone_ui_file_delete));
        user.seeDocuments();
        onDrive("/", "Archive");
        // Archive still holds the copied a.docx and the moved b.xlsx, so deleting summary.docx
        // touched only the root.
        onDrive("/Archive", "b.xlsx", "a.docx");
    }
}
