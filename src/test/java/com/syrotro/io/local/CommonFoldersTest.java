/*
 * Tests the common folders list that LocalDataSourceImpl keeps in the app's database. Three
 * folders are added with folderId values 2, 0 and 1. The list reads back ordered by folderId
 * rather than by insertion, and getMaxLocalFolds reports the highest id. Moving the first entry
 * onto the third reorders the list, and deleting the middle one leaves the others in their order
 * and with their paths.
 */
package com.syrotro.io.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The common folders list in the app's database: kept in folderId order, reordered, removed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommonFoldersTest {

    private final LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();

    @Before
    public void start() {
        RuntimeEnvironment.getApplication();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (CommonFolderInfo info : local.getLocalFolds()) {
            names.add(info.getName());
        }
        return names;
    }

    @Test
    public void foldersKeepTheirOrderThroughMovesAndRemoval() {
        // With no rows yet, the maximum folderId is 0.
        assertEquals(0, local.getMaxLocalFolds());
        String[] added = {"Download", "Documents", "WeChat"};
        // places[i] is the folderId of added[i]: Download 2, Documents 0, WeChat 1, which gives
        // the read order Documents, WeChat, Download.
        int[] places = {2, 0, 1};
        for (int i = 0; i < added.length; i++) {
            CommonFolderInfo info = new CommonFolderInfo();
            info.setName(added[i]);
            info.setPath("/sdcard/" + added[i]);
            info.setType(-1);
            info.setFolderId(places[i]);
            assertTrue(local.addLocalFolds(info));
        }
        assertEquals(List.of("Documents", "WeChat", "Download"), names());
        assertEquals(2, local.getMaxLocalFolds());

        List<CommonFolderInfo> shown = local.getLocalFolds();
        // Moving the entry at 0 (Documents) onto the one at 2 (Download) swaps them and leaves
        // WeChat in the middle.
        assertTrue(local.moveLocalFolder(shown.get(0), shown.get(2)));
        assertEquals(List.of("Download", "WeChat", "Documents"), names());
        // A move changes the order only; the row count stays 3.
        assertEquals(3, local.getCountLocalFolds());

        // deleteCommonFolder returns the number of rows removed, here 1 for WeChat.
        assertEquals(1, local.deleteCommonFolder(local.getLocalFolds().get(1)));
        assertEquals(List.of("Download", "Documents"), names());
        assertEquals("/sdcard/Documents", local.getLocalFolds().get(1).getPath());
    }
}
