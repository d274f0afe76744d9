/*
 * Drives copy, rename, move and delete of cloud files through RemoteDataSourceImpl as a logged-in
 * user, checking folder contents by name after each step. The steps build on each other: a.docx is
 * copied into Archive, then renamed to b.docx in the root, then moved into Archive, so that folder
 * ends up holding both names. A move of Archive into itself must fail with ApiException code 10
 * and show its message as a toast. Deleting the copy and the moved file by a comma-joined id list
 * then empties Archive.
 */
package com.syrotro.io.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.exception.ApiException;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.NetResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Copy, rename, move and delete of cloud files; a refused move goes through the app's error path. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudFileOpsTest {

    @Before
    public void start() throws Exception {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
        StandIn.loggedIn("abc123");
    }

    /**
     * The names are sorted, so the checks do not depend on the list's newest-first order.
     */
    private static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        for (FileModel m : Drive.list(path)) {
            names.add(m.getName());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void copyRenameMoveAndDelete() throws Exception {
        String archive = Drive.createFolder("0", "Archive");
        Drive.upload("0", "a.docx", "text a".getBytes(StandardCharsets.UTF_8));
        String a = Drive.entry("/", "a.docx").getFileId();

        // copyFiles answers with the new file's id, which must differ from the source id.
        String copy = StandIn.take(Drive.REMOTE.copyFiles(a, archive));
        assertNotEquals(a, copy);
        assertEquals(List.of("a.docx"), names("/Archive"));
        assertEquals(copy, Drive.entry("/Archive", "a.docx").getFileId());

        // A rename answers success with empty data.
        NetResponse<String> renamed = StandIn.take(Drive.REMOTE.renameFile(a, "b.docx"));
        assertTrue(renamed.apiSuccess() && renamed.getData().isEmpty());
        assertEquals(List.of("Archive", "b.docx"), names("/"));

        // moveFiles answers with the id it moved. The same id is later deleted from Archive, so a
        // move keeps the file id.
        assertEquals(a, StandIn.take(Drive.REMOTE.moveFiles(a, archive)));
        assertEquals(List.of("Archive"), names("/"));
        assertEquals(List.of("a.docx", "b.docx"), names("/Archive"));

        // The refused move must arrive as an ApiException with code 10, and the app shows the
        // toast text checked next.
        Throwable refused = StandIn.error(Drive.REMOTE.moveFiles(archive, archive));
        assertEquals(10, ((ApiException) refused).getErrorCode());
        assertEquals("A folder cannot go into itself", ShadowToast.getTextOfLatestToast());

        // The ids go in comma-separated, and the answer lists them space-separated in the same
        // order.
        assertEquals(copy + " " + a, Drive.REMOTE.deleteCloudFilesById(copy + "," + a).blockingFirst());
        assertTrue(Drive.list("/Archive").isEmpty());
    }
}
