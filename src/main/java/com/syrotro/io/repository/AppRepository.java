/*
 * Serves as a singleton facade over a remote and a local data source. A holder class creates it on
 * the first getInstance, using the default implementations of both sources. Feedback submission is
 * subscribed here, and the returned ask id is published into a LiveData that the caller supplies.
 * The history query returns the remote Observable untouched, and the caller subscribes to it.
 */
package com.syrotro.io.repository;

import androidx.lifecycle.MutableLiveData;

import com.syrotro.io.api.LocalDataSource;
import com.syrotro.io.api.RemoteDataSource;
import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.remote.bean.response.CommitFeedbackResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class AppRepository {
    private RemoteDataSource remoteDataSource;
    private LocalDataSource localDataSource;

    /**
     * This constructor is public, so instances with other sources can be built alongside the
     * singleton.
     */
    public AppRepository(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * The holder idiom delays construction until the first call, and class initialization makes
     * that construction one-time and thread-safe.
     */
    public static AppRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AppRepository INSTANCE = new AppRepository(
                RemoteDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    public void commitFeedback(
        MutableLiveData<String> fbResIdLivedata,
        String type,
        String content,
        String contact,
        String channel,
        String version,
        List<File> files) {
        RxSafeHelper.bindWithErrorHandler(
            remoteDataSource.commitFeedback(type, content, contact, channel, version, files),
            new RxSafeObserver<CommitFeedbackResponse>() {
                @Override
                public void onNext(CommitFeedbackResponse fbResp) {
                    super.onNext(fbResp);
                    // LiveData.setValue may only be called on the main thread, so this onNext has
                    // to be delivered there.
                    fbResIdLivedata.setValue(fbResp.askId);
                }
            });
    }


    /**
     * Page and pageSize are passed through unchanged. Subscribing is left to the caller.
     */
    public Observable<YozoListResponse<FbHistoryItem>> queryFeedbackHistory(int page, int pageSize) {
        return remoteDataSource.queryFeedbackHistory(page, pageSize);
    }

}
