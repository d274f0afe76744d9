/*
 * Tests uploadFileModify for a logged-in user in three cases. A new 100,000-byte file uploads into
 * the root with progress reported in several steps ending at 100, and it is listed at version 1.
 * Passing the listed file id uploads new content over the same entry, which leaves one root entry
 * with the same id, size 3 and version 2. An empty local file is refused with the message checked
 * below and adds nothing to the root.
 */
package com.syrotro.io.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Upload with progress, upload over an existing cloud file, and the empty-file rule. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudUploadTest {

    @Before
    public void start() throws Exception {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
        StandIn.loggedIn("abc123");
    }

    @Test
    public void uploadsAreListedAndReplaceByFileId() throws Exception {
        byte[] data = new byte[100_000];
        new Random(20).nextBytes(data);
        File local = StandIn.localFile("budget.xlsx", data);
        // Percent values in callback order; the last one must be 100, and more than one step must
        // arrive.
        List<Integer> percents = new ArrayList<>();
        // A null file id with folder "0" stores a new file in the cloud root.
        assertEquals("0", Drive.REMOTE.uploadFileModify(local, "0", null, "budget.xlsx",
                (percent, current, total) -> percents.add(percent)).blockingFirst());
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
        assertTrue("progress comes in steps", percents.size() > 1);

        FileModel listed = Drive.entry("/", "budget.xlsx");
        assertEquals("100000", listed.getSize());
        assertEquals(1, listed.getCurrentVersion());

        // Given the existing file id, the upload writes the three new bytes into that entry
        // instead of adding a second one.
        assertEquals("0", Drive.REMOTE.uploadFileModify(StandIn.localFile("budget.xlsx", new byte[]{1, 2, 3}), "0",
                listed.getFileId(), "budget.xlsx", (p, c, t) -> { }).blockingFirst());
        List<FileModel> root = Drive.list("/");
        assertEquals(1, root.size());
        assertEquals(listed.getFileId(), root.get(0).getFileId());
        assertEquals("3", root.get(0).getSize());
        assertEquals(2, root.get(0).getCurrentVersion());

        // The empty file fails as an error with the message checked next, and the root still holds
        // one entry afterwards.
        Throwable empty = StandIn.error(Drive.REMOTE.uploadFileModify(StandIn.localFile("empty.docx", new byte[0]),
                "0", null, "empty.docx", (p, c, t) -> { }));
        assertEquals("文件为空或不存在", empty.getMessage());
        assertEquals(1, Drive.list("/").size());
    }
}
