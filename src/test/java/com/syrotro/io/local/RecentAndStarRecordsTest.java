/*
 * Tests the recent-open and starred records that LocalDataSourceImpl keeps in the app's database.
 * Files are created under the app's files/docs folder and turned into FileModel values. recent()
 * reads the open records newest first and marks starred ones with "*". The test saves opens, stars
 * one file, renames one by path, deletes by path and finally clears the open records, checking
 * after each step that open and star rows change independently.
 */
package com.syrotro.io.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent and starred records in the app's database: one record per path, newest first, rename
 * and delete by path with the path bound as a value, open and star rows kept apart.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecentAndStarRecordsTest {

    private final LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
    /**
     * The docs folder under the app's files directory, made before each test.
     */
    private File dir;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication();
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "docs");
        dir.mkdirs();
    }

    private FileModel file(String name) throws Exception {
        File f = new File(dir, name);
        // The file must exist on disk, because the rename step later moves it with File.renameTo.
        f.createNewFile();
        return FileModel.from(f, false);
    }

    private List<String> recent() {
        List<String> names = new ArrayList<>();
        for (FileModel m : local.getOpenData()) {
            // A trailing "*" marks a record whose star flag is set, for example "plan.docx*".
            names.add(m.getName() + (m.isIsstar() ? "*" : ""));
        }
        return names;
    }

    @Test
    public void recordsFollowOpenRenameStarAndDelete() throws Exception {
        FileModel plan = file("plan.docx");
        // Quotes in this name test that the by-path calls match the path exactly; the counts of 1
        // below show that only its own record changes.
        FileModel tricky = file("it's \"x' or '1'='1.xlsx");
        assertTrue(local.saveOpenData(plan, ""));
        // The sleeps space the open times apart so the newest-first order is certain. Opening plan
        // a second time moves it to the top without adding a second record.
        Thread.sleep(5);
        assertTrue(local.saveOpenData(tricky, ""));
        Thread.sleep(5);
        assertTrue(local.saveOpenData(plan, ""));
        assertEquals(List.of("plan.docx", tricky.getName()), recent());

        // After starring, the file's open record also shows the star flag.
        assertTrue(local.saveStarData(tricky, ""));
        assertEquals(List.of("plan.docx", tricky.getName() + "*"), recent());

        File renamed = new File(dir, "plan 2.docx");
        assertTrue(new File(plan.getDisplayPath()).renameTo(renamed));
        ContentValues values = new ContentValues();
        values.put("displayPath", renamed.getPath());
        values.put("name", renamed.getName());
        // Updating by the old path changes the one open record for plan. plan has no star record,
        // so the star update changes 0 rows.
        assertEquals(1, local.updateOpenData(values, plan.getDisplayPath()));
        assertEquals(0, local.updateStarData(values, plan.getDisplayPath()));
        assertEquals(List.of("plan 2.docx", tricky.getName() + "*"), recent());

        // Deleting the open record leaves the file's star record, so one star row remains.
        assertEquals(1, local.deleteOpenData(tricky.getDisplayPath()));
        assertEquals(List.of("plan 2.docx"), recent());
        assertEquals(1, local.getStarData().size());
        // The renamed file has no star record yet, so nothing is deleted.
        assertEquals(0, local.deleteStarData(renamed.getPath()));
        assertEquals(1, local.deleteStarData(tricky.getDisplayPath()));

        // The renamed file is starred, then clearOpenData removes the one open record that is
        // left, and the star record stays.
        local.saveStarData(FileModel.from(renamed, false), "");
        assertEquals(1, local.clearOpenData());
        assertTrue(recent().isEmpty());
        assertEquals(renamed.getPath(), local.getStarData().get(0).getDisplayPath());
    }
}
