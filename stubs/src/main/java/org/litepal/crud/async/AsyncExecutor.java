/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: base of the handles
 * that the *Async calls return. The work runs on one background thread, in call order.
 */
package org.litepal.crud.async;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class AsyncExecutor {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "litepal-async");
        thread.setDaemon(true);
        return thread;
    });

    static <V> Future<V> submit(Callable<V> work) {
        return WORKER.submit(work);
    }
}
