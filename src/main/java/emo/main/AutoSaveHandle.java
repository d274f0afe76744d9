/*
 * Keeps a backup copy of the open document in AppDirs.autoSaveDir and records in the
 * "AutoSavePath" shared preferences which backup belongs to which source path. The constructor
 * calls reStart to start a timer. When the timer fires, it posts the write through
 * FileWriterHandler to the view's thread and then stops itself, so the next backup is scheduled
 * only by another call to reStart. reset pushes back a running timer, setPGPlay makes firings wait
 * instead of saving, and stop drops the preference entry and halts the timer.
 */
package emo.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.b.a.b.a_2;
import com.android.b.a.b.b;

import emo.doors.DocumentBinder;
import emo.ebeans.ETimer;
import emo.system.AppDirs;

import java.io.File;

public class AutoSaveHandle {
    /**
     * Null until the first reStart; after each posted backup the handler stops it, so isRunning is
     * false and the next reStart replaces it.
     */
    private ETimer saveFileTime;

    private Context mContext;
    private MainApp mMainApp;
    private View mView;
    private DocumentBinder mBinder;
    /**
     * Taken once from the binder at construction; it is the preference key and the path put back
     * on the binder after each backup.
     */
    private String mFilePath;
    /**
     * While true, each firing only restarts the timer and returns without saving.
     */
    private boolean mPGPlay;

    public AutoSaveHandle(Context context, MainApp mainApp, View view, DocumentBinder binder) {
        mContext = context;
        mMainApp = mainApp;
        mView = view;
        mBinder = binder;
        mFilePath = mBinder.getFilePath();
        reStart();
    }

    /**
     * A running timer is only pushed back; otherwise a new timer is built, so a call after a
     * backup is what schedules the next one.
     */
    public void reStart() {
        if (saveFileTime != null && saveFileTime.isRunning()) {
            saveFileTime.restart();
        } else {
            saveFileTime = new ETimer(60 * 1000, new b() {

                @Override
                public void actionPerformed(a_2 e) {
                    if (mPGPlay) {
                        saveFileTime.restart();
                        return;
                    }
                    String srcFilepath = mFilePath;
                    if (srcFilepath == null)
                        return;
                    // The backup is named from the path's hashCode plus the text from its last
                    // dot: "/sd/report.docx" gives autoSaveDir/<hash>.docx, and a path whose last
                    // dot is at index 0 or absent gets no suffix.
                    String suffix = "";
                    if (srcFilepath.lastIndexOf(".") > 0)
                        suffix = srcFilepath.substring(srcFilepath.lastIndexOf("."));
                    final String autoPath = AppDirs.autoSaveDir + File.separatorChar + srcFilepath.hashCode() + suffix;
                    // The write runs later on the view's thread, while the stop below runs at once
                    // without waiting for it.
                    mView.post(new Runnable() {
                        public void run() {
                            mMainApp.packSolidObject(false);
                            FileWriterHandler saveFileHandle = new FileWriterHandler(mContext, mView);
                            saveFileHandle.writeFile(mBinder, false, autoPath, mFilePath,
                                    false, new FileWriterHandler.FileWriteCallback() {
                                        @Override
                                        public void onSaveFileEnd(File result, DocumentBinder binder, boolean saveState) {
                                            ProgressDialogUtil.Instance().dissmissSaveNewDialog();

                                            // Whatever file the write left on the binder, its name
                                            // and the document's file end up pointing at mFilePath
                                            // again, not at autoPath.
                                            File newFile = new File(mFilePath);
                                            mBinder.setFileName(newFile.getName());
                                            mBinder.getDocument().setFile(newFile);

                                            // An existing entry is removed only when its recorded
                                            // backup file still exists, then the new
                                            // source-to-backup mapping is written.
                                            SharedPreferences settings = mContext.getSharedPreferences("AutoSavePath", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = settings.edit();
                                            String oldPath = settings.getString(mFilePath, null);
                                            if (oldPath != null && oldPath.length() > 1 && new File(oldPath).exists())
                                                editor.remove(mFilePath);
                                            editor.putString(mFilePath, autoPath);
                                            editor.commit();
                                        }

                                        @Override
                                        public void onReSave(File result, boolean saveState) {
                                        }
                                    });
                        }
                    });
                    saveFileTime.stop();
                }
            });
            saveFileTime.start();
        }
    }

    public void reset() {
        if (saveFileTime != null && saveFileTime.isRunning()) {
            saveFileTime.restart();
        }
    }

    public void setPGPlay(boolean mPGPlay) {
        this.mPGPlay = mPGPlay;
    }

    /**
     * The mapping is dropped only when its recorded file exists; the backup file itself stays on
     * disk.
     */
    public void stop() {
        SharedPreferences settings = mContext.getSharedPreferences("AutoSavePath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String oldPath = settings.getString(mFilePath, null);
        if (oldPath != null && oldPath.length() > 1 && new File(oldPath).exists())
            editor.remove(mFilePath);
        editor.commit();
        if (saveFileTime != null)
            saveFileTime.stop();
    }

}
