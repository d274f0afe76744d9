/*
 * Keeps a local file table in step with the device MediaStore. Building the singleton registers a
 * content observer on external media and starts a file-system watcher. The observer's event stream
 * is also subscribed, so each "mtp" event triggers a rescan. A rescan runs five MediaStore
 * queries, merges their cursors and keeps rows that pass the suffix, existence, cache and
 * directory checks. Only after every cursor completes does it replace the DAO's whole table and
 * post a media-scan task event. The other public methods pass single-file reads and writes
 * straight to the DAO.
 */
package com.syrotro.io.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.callback.ProgressCallback;
import com.syrotro.io.local.file.MediaStoreObserver;
import com.syrotro.io.local.file.YozoFileObserver;
import com.syrotro.io.local.file.dao.FileDao;
import com.syrotro.io.local.file.dao.IFileDao;
import com.syrotro.io.model.OfficeFile;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileRepository {
    private final LocalBroadcastManager lbm;
    public PublishSubject<Boolean> dbRefreshSubject;
    private IFileDao fileDao;
    private ContentResolver contentResolver;

    private YozoFileObserver fileObserver;

    private Disposable msRefreshDisposable;

    // 是否发送广播通知
    private boolean sendBroadcastEnabled = true;

    /**
     * The constructor calls getContentResolver on IOModule's context, so that context must be set
     * before the first getInstance.
     */
    private static class InstanceHolder {
        private static final FileRepository INSTANCE = new FileRepository(FileDao.getInstance());
    }

    public static FileRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Instance field initializers run before this body, so observeUri, though declared further
     * down, is already set. The true flag also reports changes under any descendant URI.
     */
    private FileRepository(IFileDao fileDao) {
        this.fileDao = fileDao;
        this.contentResolver = IOModule.getContext().getContentResolver();
        contentResolver.registerContentObserver(observeUri, true, MediaStoreObserver.getInstance());
        msRefreshDisposable = MediaStoreObserver.getInstance()
            .mediaStorePp
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .subscribe(action -> {
                // Events arrive on a computation thread. Only "mtp" starts a full rescan; every
                // other action is ignored.
                if (action.equals("mtp")) {
                    Loger.d("MediaStoreObserver update");
                    updateRepository();
                }
            });
        fileObserver = YozoFileObserver.getInstance();
        fileObserver.startWatching();
        lbm = LocalBroadcastManager.getInstance(IOModule.getContext());
    }

    private void insertFileWithUriStr(String uriStr) {
        OfficeFile file = querySingleFile(Uri.parse(uriStr));
        // Nothing is inserted when the lookup gives null.
        if (file != null) {
            fileDao.insertFile(file);
        }
    }

    /**
     * The bulk queries return only these four columns, and the scan loop reads DATA and _ID from
     * them.
     */
    private final String[] projection =
            new String[]{
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DISPLAY_NAME
            };

    /**
     * With % on both sides, LIKE matches the marker anywhere in the path, not only at the end:
     * "%.doc%" accepts both "/a/b.doc" and "/a/b.docx". The loop's suffix filter then narrows the
     * rows.
     */
    private final String docSelc = MediaStore.Files.FileColumns.DATA + " LIKE '%.doc%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.dot%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.wpt%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.wps%'";
    private final String docSelcArg[] = new String[]{"application/msword"};

    //pdf
    private final String pdfSelc = MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf%'";
    private final String pdfSelcArg[] = new String[]{"application/pdf"};
    //ppt
    private final String pptSelc = MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.pot%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.dps%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.dpt%'";
    private final String pptSelcArg[] = new String[]{"application/vnd.ms-powerpoint"};
    //execl
    private final String execlSelc = MediaStore.Files.FileColumns.DATA + " LIKE '%.xls%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.xlt%' or " +
            MediaStore.Files.FileColumns.DATA + " LIKE '%.et%'";
    private final String excelSelcArg[] = new String[]{"application/vnd.ms-excel"};
    //txt
    private final String txtSelc = MediaStore.Files.FileColumns.DATA + " LIKE '%.txt%' ";

    /**
     * Each cursor is sorted newest-modified first. The merge interleaves the five cursors by
     * arrival, so the combined list is not globally sorted.
     */
    private final String sort = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";

    private final Uri uri = MediaStore.Files.getContentUri("external");
    private final Uri observeUri = Uri.parse("content://media/external/");

    /**
     * Observable.just takes an already-built value, so all five queries run synchronously on the
     * calling thread here. subscribeOn only moves each finished cursor's emission to a new thread.
     * requireNonNull throws from this method if a query returns null. The merge completes only
     * once all five sources have completed.
     */
    private Observable<Cursor> mergeQuery() {
        List<Observable<Cursor>> list = new ArrayList<>();
        list.add(Observable.just(Objects.requireNonNull(contentResolver.query(uri,projection, docSelc, null, sort))).subscribeOn(Schedulers.newThread()));
        list.add(Observable.just(Objects.requireNonNull(contentResolver.query(uri,projection, pdfSelc, null, sort))).subscribeOn(Schedulers.newThread()));
        list.add(Observable.just(Objects.requireNonNull(contentResolver.query(uri,projection, pptSelc, null, sort))).subscribeOn(Schedulers.newThread()));
        list.add(Observable.just(Objects.requireNonNull(contentResolver.query(uri,projection, execlSelc, null, sort))).subscribeOn(Schedulers.newThread()));
        list.add(Observable.just(Objects.requireNonNull(contentResolver.query(uri,projection, txtSelc, null, sort))).subscribeOn(Schedulers.newThread()));
        return Observable.merge(list);
    }

    /**
     * These methods forward to the DAO unchanged, and their int results are whatever the DAO
     * returns.
     */
    public int deleteFile(OfficeFile officeFile) {
        return fileDao.deleteFile(officeFile);
    }

    public OfficeFile getFile(int _id) {
        return fileDao.getFile(_id);
    }

    public OfficeFile getFile(String uri) {
        return fileDao.getFile(uri);
    }

    public List<OfficeFile> getFiles(int format) {
        return fileDao.getFiles(format);
    }

    public int insertFile(OfficeFile officeFile) {
        return fileDao.insertFile(officeFile);
    }

    public void notifyMediaStoreFileChanged(Context context, String[] strings) {
        // It passes no MIME types and no completion callback, so the caller is not told when
        // scanning ends.
        MediaScannerConnection.scanFile(context, strings, null, null);
    }

    public OfficeFile querySingleFile(Uri uri) {
        // It queries the URI with all columns and reads and logs only the first row. Exceptions
        // are printed, and the cursor is closed in finally either way.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                String fileType = path.substring(path.lastIndexOf(".") + 1);
                Loger.d("id: " + cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                        + ", path: " + path + ", type: " + fileType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public int updateFile(OfficeFile officeFile) {
        return fileDao.updateFile(officeFile);
    }

    public void updateRepository() {
        Loger.d("-------");
        updateRepository(null);
    }

    public void updateRepository(@Nullable Runnable uiRun) {
        updateRepository(uiRun, null);
    }

    /**
     * The lock covers building the queries and subscribing. Because mergeQuery runs the queries in
     * place, two callers' query phases never overlap. Reading the cursors happens on io threads
     * and can run after this lock is released.
     */
    public void updateRepository(@Nullable Runnable uiRun, @Nullable ProgressCallback progressCallback) {
        synchronized (this) {
            mergeQuery().observeOn(Schedulers.io())
                    .subscribe(new Observer<Cursor>() {
                        // This list fills across all five cursors. observeOn delivers onNext calls
                        // one at a time, so this unsynchronized list is never appended to
                        // concurrently.
                        List<OfficeFile> result = new ArrayList<>();
                        private Disposable disposable;
                        // Set when reading a cursor fails. Later cursors are then only closed.
                        private RuntimeException failure;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                        }

                        @Override
                        public void onNext(Cursor cursor) {
                            try {
                                // This return sits inside the try block, so finally still closes
                                // the skipped cursor.
                                if (failure != null) return;
                                // Progress is counted per cursor and restarts for each of the
                                // five. Position is read after moveToNext, so row 0 is not
                                // reported. With sum 4, positions 1, 2 and 3 report 25, 50 and 75
                                // percent; for example, 2f / 4 * 100 = 50.
                                int sum = cursor.getCount();
                                while (cursor.moveToNext()) {
                                    if (progressCallback != null) {
                                        int position = cursor.getPosition();
                                        if (position != 0 && position != sum) {
                                            progressCallback.onProgress((int) ((float) position / sum * 100), position, sum);
                                        }
                                    }
                                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                                    // The extension is the text after the last dot, so
                                    // "/sdcard/a.docx" gives "docx". With no dot, lastIndexOf
                                    // returns -1, so the whole path is used and the suffix filter
                                    // decides.
                                    String fileType = path.substring(path.lastIndexOf(".") + 1);
                                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                                    File file = new File(path);
                                    // These checks run left to right and stop at the first false,
                                    // so the disk is touched only for paths whose extension
                                    // passes.
                                    if (OfficeFile.fileSuffixFilter(fileType) && file.exists() && !OfficeFile.cacheFileFilter(path) && !file.isDirectory()) {
                                        // Integer.valueOf throws NumberFormatException for a
                                        // non-numeric id, and a null path throws
                                        // NullPointerException above. Both land in failure.
                                        result.add(new OfficeFile(path, OfficeFile.fileExtensionToFileType(fileType), Integer.valueOf(id)));
                                    }
                                }
                            } catch (RuntimeException e) {
                                failure = e;
                            } finally {
                                // Each cursor is closed here, whether or not its rows were read.
                                cursor.close();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This only logs, so the table, uiRun and the task event are all left
                            // untouched.
                            Loger.d(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // A read failure goes to onError instead, so a partial result never
                            // replaces the table.
                            if (failure != null) {
                                onError(failure);
                                return;
                            }
                            // This runs only after all five cursors have completed. The table is
                            // replaced wholesale, so files gone from MediaStore drop out; the lock
                            // keeps two scans that end together from both inserting.
                            synchronized (FileRepository.this) {
                                fileDao.deleteAll();
                                fileDao.insertAll(result);
                            }
                            if (sendBroadcastEnabled) {
                                sendBroadcastEnabled = false;
                            }
                            // This runs on the io thread that delivered onComplete, not on the
                            // main thread, so it must not touch views directly.
                            if (uiRun != null) uiRun.run();
                            if (disposable != null) disposable.dispose();
                            // It uses postValue because this code runs off the main thread.
                            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.media_scan));
                        }
                    });
        }
    }


}
