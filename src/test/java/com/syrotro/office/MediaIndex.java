package com.syrotro.office;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the device's media index (the "media" provider behind MediaStore.Files): it lists
 * the files in the shared storage as a device's media scanner has indexed them, each with a
 * stable id, and answers the app's queries (projection, selection, sort) over that list. With
 * {@link Scanner} as a shadow, a scan the app asks for changes the index as on a device: its
 * observers hear of each scanned file.
 */
public class MediaIndex extends ContentProvider {

    private static final Map<String, Long> IDS = new HashMap<>();

    /** Puts the media index on the device, in place of Robolectric's empty one. */
    public static void install() {
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, _size INTEGER, date_modified INTEGER)");
        for (File file : files()) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Files.FileColumns._ID, id(file));
            row.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.getName());
            String name = file.getName();
            row.put(MediaStore.Files.FileColumns.MIME_TYPE, MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1)));
            row.put(MediaStore.Files.FileColumns.SIZE, file.length());
            row.put(MediaStore.Files.FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
            db.insert("files", null, row);
        }
        String where = selection;
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            where = "_id = " + ContentUris.parseId(uri) + (selection == null ? "" : " AND (" + selection + ")");
        }
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    /**
     * The media scanner of the device: scanning a path updates the index, which tells its
     * observers, then reports the file's entry to the caller.
     */
    @org.robolectric.annotation.Implements(android.media.MediaScannerConnection.class)
    public static class Scanner {
        @org.robolectric.annotation.Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] mimeTypes,
                android.media.MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id(new File(path)));
                context.getContentResolver().notifyChange(uri, null);
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        }
    }

    private static synchronized long id(File file) {
        return IDS.computeIfAbsent(file.getAbsolutePath(), p -> (long) IDS.size() + 1);
    }

    private static List<File> files() {
        try (Stream<Path> paths = Files.walk(AppDriver.storageDir())) {
            return paths.filter(Files::isRegularFile).map(Path::toFile).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
