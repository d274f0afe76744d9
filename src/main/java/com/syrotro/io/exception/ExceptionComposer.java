/*
 * RxJava transformers that turn a response whose apiSuccess() is false into a ServerException
 * error. handleError also maps every error through ExceptionFactory into an ApiException. It
 * subscribes and unsubscribes on the io scheduler, delivers on the Android main thread, and hands
 * errors to a consumer. inspectError only does the success check, leaving threading and error
 * mapping to the caller.
 */
package com.syrotro.io.exception;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExceptionComposer {


    /**
     * Uses showError as the consumer, so a mapped error appears as a short toast.
     */
    public static <T extends YozoBaseResponse> ObservableTransformer<T, T> handleError() {
        return handleError(ExceptionComposer::showError);
    }


    public static <T extends YozoBaseResponse> ObservableTransformer<T, T> handleError(Consumer<? super Throwable> onErrorConsumer) {
        return upstream -> upstream
                .map(yozoBaseResponse -> {
                    if (!yozoBaseResponse.apiSuccess()) {
                        throw new ServerException(yozoBaseResponse.code, yozoBaseResponse.msg);
                    }
                    return yozoBaseResponse;
                }).onErrorResumeNext((Throwable throwable) -> Observable.error(ExceptionFactory.create(throwable)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(onErrorConsumer);
    }

    public static <T extends YozoBaseResponse> ObservableTransformer<T, T> inspectError() {
        return upstream -> upstream
                .map(yozoBaseResponse -> {
                    if (!yozoBaseResponse.apiSuccess()) {
                        throw new ServerException(yozoBaseResponse.code, yozoBaseResponse.msg);
                    }
                    return yozoBaseResponse;
                });
    }

    /**
     * Only ApiException instances are toasted, using their toString() text; any other throwable is
     * ignored.
     */
    private static void showError(Throwable throwable) {
        if (throwable instanceof com.syrotro.io.exception.ApiException) {
            ToastUtil.showShort(throwable.toString());
        }
    }

}
