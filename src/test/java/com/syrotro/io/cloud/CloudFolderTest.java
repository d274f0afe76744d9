/*
 * Tests cloud folder creation and browsing through the view models the cloud screens use.
 * FileCloudViewModel holds the current folder. shown() clears its list LiveData, asks for a
 * refresh and waits for the new list, then returns its names. CreateFileViewModel makes a cloud
 * folder in the list's current root and reports the new name through createSuccessFileNameCall.
 * The test creates Reports, uploads a file into it by folder id, opens the folder, then navigates
 * back to the first entry of the path.
 */
package com.syrotro.io.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.vm.CreateFileViewModel;
import com.syrotro.office.home.vm.FileCloudViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The cloud list, a folder made where the list stands, and browsing into it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudFolderTest {

    /**
     * Holds the navigation state across the steps of the test, so the order of the calls matters.
     */
    private final FileCloudViewModel cloud = new FileCloudViewModel();

    @Before
    public void start() throws Exception {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
        StandIn.loggedIn("abc123");
    }

    private List<String> shown() {
        // Clearing the list to null first makes the wait end on the refreshed list, not on the one
        // already there.
        cloud.listLiveData.setValue(null);
        cloud.refreshListLiveData();
        StandIn.await(() -> cloud.listLiveData.getValue() != null);
        List<String> names = new ArrayList<>();
        for (FileModel m : cloud.listLiveData.getValue()) {
            names.add(m.getName());
        }
        return names;
    }

    @Test
    public void folderIsMadeListedAndOpened() throws Exception {
        assertTrue(shown().isEmpty());
        CreateFileViewModel create = new CreateFileViewModel();
        // Marks the folder to create as a cloud folder.
        create.setCouldFolder(true);
        create.folderNameContent.set("Reports");
        create.createFolder(cloud.getCurrentRootPath());
        // Creation finishes on another thread, so the test waits until a name is reported.
        StandIn.await(() -> create.createSuccessFileNameCall.get() != null);
        assertEquals("Reports", create.createSuccessFileNameCall.get());

        assertEquals(List.of("Reports"), shown());
        FileModel reports = cloud.listLiveData.getValue().get(0);
        assertTrue(reports.isFolder() && reports.isCloud());
        // The folder's file id serves as the upload target; "0" is the answer code the test
        // expects for success.
        assertEquals("0", Drive.upload(reports.getFileId(), "plan.docx", "plan".getBytes(StandardCharsets.UTF_8)));

        cloud.open(reports);
        assertEquals(List.of("plan.docx"), shown());
        // After open, the list's current root is the opened folder's id.
        assertEquals(reports.getFileId(), cloud.getCurrentRootPath());
        // Entries inside the folder carry the folder's path with a trailing slash as their display
        // path.
        assertEquals("/Reports/", cloud.listLiveData.getValue().get(0).getDisplayPath());
        // Navigating to position 0 returns the list to the root, where Reports shows again.
        cloud.navigateFolder(0);
        assertEquals(List.of("Reports"), shown());
    }
}
