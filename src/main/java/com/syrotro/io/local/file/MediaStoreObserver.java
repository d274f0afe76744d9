/*
 * Debounces media store change notifications into a single "mtp" event on mediaStorePp. Each
 * matching URI change cancels any pending RefreshTask and schedules a new one 200 ms out, so the
 * event fires only after a 200 ms gap with no further changes. The observer's own monitor guards
 * the shared onWait, timer and task state, which onChange and the timer thread both touch. One
 * shared instance is reached through getInstance.
 */
package com.syrotro.io.local.file;

import android.database.ContentObserver;
import android.net.Uri;

import com.syrotro.architecture.tools.Loger;

import io.reactivex.subjects.PublishSubject;

import java.util.Timer;
import java.util.TimerTask;

public class MediaStoreObserver extends ContentObserver {

    /**
     * True from the first change of a burst until the last scheduled task has fired.
     */
    private boolean onWait = false;
    private Timer timer;
    private TimerTask task;
    /**
     * Subscribers get one "mtp" value per settled burst of changes.
     */
    public PublishSubject<String> mediaStorePp = PublishSubject.create();

    private MediaStoreObserver() {
        super(null);
    }

    public static MediaStoreObserver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final MediaStoreObserver INSTANCE = new MediaStoreObserver();
    }

    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            mediaStorePp.onNext("mtp");
            synchronized (MediaStoreObserver.this) {
                // Only the latest scheduled task resets state; a task that started just before
                // being replaced must not tear down the newer one's timer.
                if (task == this) {
                    onWait = false;
                    // Cancelling the Timer ends its thread, so the next change has startWaitTask
                    // build a fresh Timer.
                    MediaStoreObserver.this.cancelWaitTask();
                }
            }
        }

    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Loger.d("file change: " + selfChange + " " + uri.toString());
        // Only these media store URIs trigger a refresh; any other URI is only logged.
        if (uri.toString().equals("content://media/external/object") || uri.toString().equals("content://media/external")
                || uri.toString().equals("content://media/") ||uri.toString().contains("content://media/external/file/")) {
            synchronized (this) {
                if (onWait) {
                    // Example: changes at 0, 100 and 250 ms each replace the pending task, so a
                    // single event fires at about 450 ms.
                    cancelWaitTask();
                } else {
                    onWait = true;
                }
                startWaitTask();
            }
        }

    }

    private void startWaitTask() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) {
            task.cancel();
        }
        task = new RefreshTask();
        // A cancelled TimerTask never runs, so only the task scheduled last can emit.
        timer.schedule(task, 200);
    }

    private void cancelWaitTask() {
        if (timer != null) {
            task.cancel();
            timer.cancel();
            timer = null;
        }
    }

}
