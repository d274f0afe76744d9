/*
 * Shared singleton that runs use cases on a cached thread pool. execute stores the request values
 * and a wrapped callback in the use case, then submits its run. The wrapper reposts each success
 * or error onto the main looper, so the caller's callback always runs on the UI thread.
 */
package com.syrotro.architecture.usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on a background thread and delivers their results on the main thread.
 */
public class UseCaseHandler {

    private static final UseCaseHandler INSTANCE = new UseCaseHandler();

    /**
     * Each execute reuses an idle thread or starts a new one, so use cases run in parallel with no
     * queue.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UseCaseHandler getInstance() {
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        // Values and callback live in fields of the use case, so one instance should not be
        // executed again before its previous run has read them.
        useCase.setRequestValues(values);
        // A null callback stays null, so getUseCaseCallback() returns null for that run.
        useCase.setUseCaseCallback(callback == null ? null : new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                mainHandler.post(() -> callback.onSuccess(response));
            }

            @Override
            public void onError() {
                mainHandler.post(callback::onError);
            }
        });
        executor.execute(useCase::run);
    }
}
