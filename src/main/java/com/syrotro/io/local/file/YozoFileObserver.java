/*
 * Watches four fixed folders under external storage for files that are created or moved in, and
 * asks the media scanner to index each one. Each SingleFileObserver forwards its events to the
 * outer onEvent, adding its relative folder to the file name. onEvent keeps only CREATE and
 * MOVED_TO, and refreshMediaStore adds the storage root back before scanning. Nothing is watched
 * until startWatching is called.
 */
package com.syrotro.io.local.file;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.syrotro.io.IOModule;

import java.util.ArrayList;
import java.util.List;

public class YozoFileObserver {
    private Context context = IOModule.getContext();
    /**
     * Keeps a reference to each observer, because a FileObserver that is garbage collected stops
     * delivering events.
     */
    private List<FileObserver> observerList = new ArrayList<>();
    /**
     * Paths relative to the external storage root; each watched directory is that root plus one of
     * these suffixes.
     */
    private final String qqPath = "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    private final String wxPath = "/tencent/MicroMsg/Download";
    private final String timPath = "/tencent/TIMfile_recv";
    private final String dingPath = "/DingTalk";

    public YozoFileObserver() {

        FileObserver qqObserver = new SingleFileObserver(qqPath);
        FileObserver wxObserver = new SingleFileObserver(wxPath);
        FileObserver timObserver = new SingleFileObserver(timPath);
        FileObserver dingObserver = new SingleFileObserver(dingPath);
        observerList.add(qqObserver);
        observerList.add(wxObserver);
        observerList.add(timObserver);
        observerList.add(dingObserver);
    }

    public static YozoFileObserver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final YozoFileObserver INSTANCE = new YozoFileObserver();
    }

    class SingleFileObserver extends FileObserver {
        private String mPath;

        public SingleFileObserver(String path) {
            // The absolute path is fixed at construction, and the mask limits delivery to MOVED_TO
            // and CREATE.
            super(Environment.getExternalStorageDirectory().getAbsolutePath() + path, FileObserver.MOVED_TO | FileObserver.CREATE);
            mPath = path;
        }

        @Override
        public void onEvent(int event, final @Nullable String file) {

            // Builds a root-relative path, e.g. "/DingTalk" + "/" + "a.docx" gives
            // "/DingTalk/a.docx", which refreshMediaStore makes absolute.
            YozoFileObserver.this.onEvent(event, mPath + "/" + file);
        }
    }

    /**
     * With null MIME types and a null callback, the scanner works out each type itself and reports
     * no completion.
     */
    private void refreshMediaStore(String path) {
        // 通知媒体库扫描文件
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath() + path}, null, null);
    }

    public void onEvent(int event, @Nullable String path) {
        // Masking with ALL_EVENTS strips any flag bits above the event codes so the switch cases
        // can match.
        final int action = event & FileObserver.ALL_EVENTS;

        switch (action) {
            case FileObserver.MOVED_TO:     //文件添加
                refreshMediaStore(path);
                break;
            case FileObserver.CREATE:       //文件创建
                // Created files whose path ends in "/test_writable" are not scanned; every other
                // created file is.
                if (path != null && !path.endsWith("/test_writable")) {
                    refreshMediaStore(path);
                }
                break;
        }
    }


    /**
     * Must be called for any events to flow; constructing the observers alone watches nothing.
     */
    public void startWatching() {
        for (FileObserver fileObserver : observerList) {
            fileObserver.startWatching();
        }
    }
}
