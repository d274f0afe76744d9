/*
 * Base observer for RxJava and Reactive Streams subscriptions that wraps each stream with start
 * and end handling and layered error handling. On subscribe it stores the handle, calls onBegin,
 * shows the optional progress dialog and posts an executing task record. On completion or error it
 * calls onRelease, dismisses the dialog, disposes the stream and marks the task finished. An error
 * goes first to the per-instance interceptor, then to the shared global interceptor, and otherwise
 * to onIgnoredError. The chained setters must run before subscribing, since the dialog and task
 * type are read in onSubscribe.
 */
package com.syrotro.io.tools;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import retrofit2.HttpException;
import com.google.gson.Gson;
import com.syrotro.architecture.birdge.callback.ProgressDialog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.exception.YozoErrorException;
import com.syrotro.io.remote.bean.response.DeleteAccountCheckResponse;
import com.syrotro.io.remote.bean.response.YozoErrorResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 该Observer拥有全局处理Throwable和单次处理Throwable功能
 */
public class RxSafeObserver<T> implements Observer<T>, Subscriber<T> {
    private Disposable disposable;
    private Subscription subscription;
    private ThrowableInterceptor mThrowableInterceptor;

    /**
     * Static and shared by every instance; consulted only when the per-instance interceptor is
     * absent or returns false.
     */
    private static ThrowableInterceptor globalThrowableInterceptor;
    private ProgressDialog progressDialog;
    /**
     * 异步任务的类型
     */
    private AsynTaskInfo.Type taskType = null;
    private AsynTaskInfo taskInfo;

    /**
     * 默认处理Throwable：弹Toast
     */
    public RxSafeObserver<T> useYozoErrorHanding() {
        // An HTTP error body is parsed as JSON into either the delete-account check response or
        // the general error response, chosen by deleteAccountCheckResponseFlag when the error
        // arrives, so deleteAccountCheck may be called before or after this. Any exception while
        // reading, parsing or inside the callbacks is caught and falls through to the later
        // checks. Anything not recognised returns false so the global interceptor gets a turn.
        return setThrowableHandler(throwable -> {
            if (throwable instanceof HttpException) {
                final ResponseBody responseBody = ((HttpException) throwable).response().errorBody();

                if (responseBody != null) {
                    try {
                        // An OkHttp response body can be read only once, so the string is kept and
                        // reused for logging and parsing.
                        final String errStr = responseBody.string();

                        Loger.d("bodyContent:" + errStr);

                        if (deleteAccountCheckResponseFlag) {
                            onYozoDeleteAccountCheckResponseChecked(new Gson().fromJson(errStr, DeleteAccountCheckResponse.class));
                            return true;
                        } else {
                            final YozoErrorResponse yozoErrorResponse = new Gson().fromJson(errStr, YozoErrorResponse.class);
                            onYozoError(yozoErrorResponse);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


            if (throwable instanceof YozoErrorException) {
                final YozoErrorResponse errorResponse = ((YozoErrorException) throwable).getErrorResponse();
                onYozoError(errorResponse);
                return true;
            }

            //其他异常走全局通用处理
            return false;
        });
    }

    /**
     * 直接忽略异常
     */

    public RxSafeObserver<T> ignoreError() {
        // Returning true for every throwable means neither the global interceptor nor
        // onIgnoredError ever runs for this observer.
        setThrowableHandler(throwable -> {
            throwable.printStackTrace();
            return true;
        });
        return this;
    }

    /**
     * @return 返回原对象，这里可以链式调用
     */
    public RxSafeObserver<T> setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        return this;
    }

    /**
     * 流程开始
     */
    public void onBegin() {

    }

    /**
     * 流程结束
     */
    public void onRelease() {
        //default do nothing
    }


    public void onIgnoredError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onBeginInternal() {
        onBegin();
        if (progressDialog != null) {
            progressDialog.show();
        }

        if (taskType != null) {
            // A new task record is created per subscription from the configured type; without a
            // type, taskInfo keeps its previous value.
            taskInfo = new AsynTaskInfo(taskType);
        }

        if (taskInfo != null) {
            // postValue can be called from any thread, so subscribing may happen off the main
            // thread.
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(taskInfo.setExecuting(true));
        }
    }

    private void onReleaseInternal() {
        onRelease();

        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field means a second release does not dismiss the dialog again.
            progressDialog = null;
        }

        //只要当前流程结束，就将资源开锁
        disposeStream();

        if (taskInfo != null) {
            // setValue must run on the main thread, so when a task record exists the terminal
            // event is expected to arrive there.
            AppLiveDataManager.getInstance().asynTaskLiveData.setValue(taskInfo.setExecuting(false));
        }
    }


    @Override
    public void onComplete() {
        onReleaseInternal();
    }

    @Override
    public void onError(Throwable throwable) {

        throwable.printStackTrace();

        String msg;

        /**
         * 判断顺序：
         * 1. 先由用户自定义异常拦截器处理
         * 2. 由全局异常拦截器处理
         * 3. 以上返回false，都表示不做特殊处理。自己处理
         */
        //1.用户单次定义拦截器处理结果（最高优先级）
        if (mThrowableInterceptor != null && mThrowableInterceptor.intercept(throwable)) {
            msg = "异常已经自定义被处理过";
            Loger.w(msg);
        }
        //2.以上的mThrowableInterceptor处理不了，同时globalThrowableInterceptor不为空，才使用全局拦截器处理异常
        else if (globalThrowableInterceptor != null && globalThrowableInterceptor.intercept(throwable)) {
            msg = "异常已经被全局处理过";
            Loger.w(msg);
        }
        //3.以上都处理不了，或者以上都为空，默认仅仅调用onIgnoredError
        else {
            msg = "异常未处理过" + throwable.getMessage();
            Loger.e(msg);
            onIgnoredError(throwable);
        }

        // Release runs after every branch, so the dialog and task state are cleaned up whether or
        // not the error was handled.
        onReleaseInternal();
    }

    @Override
    @CallSuper
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        // The handle is stored before onBeginInternal so that the hooks and disposeStream can see
        // it.
        onBeginInternal();
    }

    @Override
    @CallSuper
    public void onSubscribe(Subscription s) {
        this.subscription = s;
        onBeginInternal();
        // A Reactive Streams source emits nothing until demand is requested, and Long.MAX_VALUE
        // asks for an unbounded stream. onBeginInternal runs first so the dialog and task state
        // exist before a synchronous source can emit or finish inside this call.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {

    }

    /**
     * Called from every release path. Either handle may be null depending on which onSubscribe
     * ran, and the isDisposed check avoids disposing twice.
     */
    public void disposeStream() {
        //Rx取消订阅：失败或者流程结束后，在此去结束
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (subscription != null) {
            subscription.cancel();
        }
    }

    public static ThrowableInterceptor getGlobalThrowableInterceptor() {
        return globalThrowableInterceptor;
    }

    public static void setGlobalThrowableInterceptor(ThrowableInterceptor globalThrowableInterceptor) {
        RxSafeObserver.globalThrowableInterceptor = globalThrowableInterceptor;
    }

    /**
     * 为true时，错误响应体按DeleteAccountCheckResponse解析
     */
    private boolean deleteAccountCheckResponseFlag = false;

    /**
     * 这是一个标注：设置deleteAccountCheckResponseFlag ，然后回到 ThrowableHanding里面判断
     *
     * @return this
     */
    public RxSafeObserver<T> deleteAccountCheck() {
        // This only changes how useYozoErrorHanding parses HTTP error bodies; without that handler
        // the flag has no effect.
        this.deleteAccountCheckResponseFlag = true;
        return this;
    }

    public RxSafeObserver<T> setTaskType(@NonNull AsynTaskInfo.Type taskType) {
        this.taskType = taskType;
        return this;
    }

    /**
     * Sets the handle that disposeStream will dispose; onSubscribe overwrites it again.
     */
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void onYozoDeleteAccountCheckResponseChecked(DeleteAccountCheckResponse deleteAccountCheckResponse) {
        //defaultdonothing
    }

    private RxSafeObserver<T> setThrowableHandler(ThrowableInterceptor throwableHandler) {
        this.mThrowableInterceptor = throwableHandler;
        return this;
    }

    public interface ThrowableInterceptor {

        /**
         * 拦截异常
         *
         * @param throwable 异常
         * @return true 已经处理过了，false 没有处理，请按照下一级处理。毕竟有些异常需要自己处理
         */
        boolean intercept(Throwable throwable);
    }

    /**
     * 全局错误处理 yozo error handing case
     *
     * @param yozoErrorResponse 业务平台或者公共接口返回的错误响应
     */
    public void onYozoError(YozoErrorResponse yozoErrorResponse) {
        Loger.d("默认处理：" + yozoErrorResponse);
        // default log
        ToastUtil.showShort(yozoErrorResponse.msg);
    }
}
