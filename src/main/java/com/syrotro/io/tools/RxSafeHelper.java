package com.syrotro.io.tools;

import com.syrotro.io.exception.ExceptionComposer;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes observers (mostly RxSafeObservers) with the app's thread rules: work on the io scheduler, results on
 * the main thread.
 */
public class RxSafeHelper {

    /**
     * Works on io, delivers on the main thread.
     */
    public static <T> void bindOnUI(Observable<? extends T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * As bindOnUI, and error bodies of the servers reach the observer's onYozoError.
     */
    public static <T> void bindOnYoZoUI(Observable<? extends T> observable, RxSafeObserver<T> observer) {
        bindOnUI(observable, observer.useYozoErrorHanding());
    }

    /**
     * Runs and delivers on the calling thread.
     */
    public static <T> void bindSameUI(Observable<? extends T> observable, RxSafeObserver<T> observer) {
        observable.subscribe(observer);
    }

    /**
     * Checks the response code (ExceptionComposer.handleError: a failure becomes an ApiException
     * and is shown), works on io and delivers on the main thread.
     */
    public static <T extends YozoBaseResponse> void bindWithErrorHandler(Observable<T> observable, RxSafeObserver<T> observer) {
        observable.compose(ExceptionComposer.<T>handleError()).subscribe(observer);
    }

    public static void runUI(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    public static void delayRun(long delay, TimeUnit unit, Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable, delay, unit);
    }
}
