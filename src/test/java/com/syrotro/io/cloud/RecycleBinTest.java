/*
 * Tests the cloud recycle bin through FileRecycleBinViewModel and RemoteDataSourceImpl. Three
 * files are uploaded and then deleted, which leaves the root empty and puts three entries in the
 * bin. Each bin entry must be a cloud file, not a folder, with a time set. Restoring one by id
 * brings it back to the root. Destroying the other two by a comma-joined id list empties the bin
 * and leaves the restored file in place.
 */
package com.syrotro.io.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.vm.FileRecycleBinViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** Deleted files show in the recycle bin; one is restored, the rest are deleted for good. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecycleBinTest {

    /**
     * Reused by every trash() call in the test.
     */
    private final FileRecycleBinViewModel bin = new FileRecycleBinViewModel();

    @Before
    public void start() throws Exception {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
        StandIn.loggedIn("abc123");
    }

    private List<FileModel> trash() {
        // Cleared to null so the wait ends on the list that getFilesInTrash loads, not on a
        // previous one.
        bin.listLiveData.setValue(null);
        bin.getFilesInTrash();
        StandIn.await(() -> bin.listLiveData.getValue() != null);
        return bin.listLiveData.getValue();
    }

    @Test
    public void restoreAndEmpty() throws Exception {
        Drive.trash("one.docx", "two.docx", "three.docx");
        assertTrue(Drive.list("/").isEmpty());

        List<FileModel> deleted = trash();
        assertEquals(3, deleted.size());
        // The entry is found by name because the bin's order is not checked.
        FileModel one = deleted.stream().filter(m -> m.getName().equals("one.docx")).findFirst().get();
        assertTrue(one.isCloud() && one.getTime() != null && !one.isFolder());

        // After the restore, the file is back in the root, which held nothing before.
        StandIn.take(Drive.REMOTE.restoreTrashFilesById(one.getFileId()));
        assertEquals("one.docx", Drive.list("/").get(0).getName());
        List<String> rest = new ArrayList<>();
        for (FileModel m : trash()) {
            rest.add(m.getFileId());
        }
        assertEquals(2, rest.size());

        // Destroying the remaining two empties the bin, and the restored file stays in the root.
        StandIn.take(Drive.REMOTE.destroyTrashFiles(String.join(",", rest)));
        assertTrue(trash().isEmpty());
        assertEquals(1, Drive.list("/").size());
    }
}
