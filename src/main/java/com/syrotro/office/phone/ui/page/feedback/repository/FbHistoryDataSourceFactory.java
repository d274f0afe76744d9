/*
 * Supplies feedback-history items page by page to the paging library. Each call to create() builds
 * a new FbHistoryDataSource and posts it to sourceLiveData, so observers can follow the load
 * states of the current source. The source asks the remote API for page 1 with 10 items on the
 * initial load. Later pages are requested by an integer page key, and the source decides from the
 * response count whether another page exists. Every load reports LOADING, then LOADED or FAILED
 * through networkState; the first page also reports through initialLoad.
 */
package com.syrotro.office.phone.ui.page.feedback.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.syrotro.io.api.RemoteDataSource;
import com.syrotro.io.exception.ExceptionComposer;
import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.NetworkState;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;

import java.util.List;

public class FbHistoryDataSourceFactory extends DataSource.Factory<Integer, FbHistoryItem> {

    /**
     * postValue can be called from any thread, but it sets the value asynchronously. Right after
     * create() returns, getValue() may still give the previous source, or null before the first
     * source has been posted.
     */
    public MutableLiveData<FbHistoryDataSource> sourceLiveData = new MutableLiveData<>();

    @NonNull
    @Override
    public DataSource<Integer, FbHistoryItem> create() {
        FbHistoryDataSource dataSource = new FbHistoryDataSource();
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public class FbHistoryDataSource extends PageKeyedDataSource<Integer, FbHistoryItem> {

        private RemoteDataSource api = RemoteDataSourceImpl.getInstance();

        /**
         * Reports the state of every page load; initialLoad below reports only the first page, so
         * the two can drive different indicators.
         */
        public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
        public final MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, FbHistoryItem> callback) {
            networkState.postValue(NetworkState.LOADING);
            initialLoad.postValue(NetworkState.LOADING);
            // 加载初始数据
            RxSafeHelper.bindOnUI(
                    api.queryFeedbackHistory(1, 10),
                    new RxSafeObserver<YozoListResponse<FbHistoryItem>>() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            networkState.postValue(NetworkState.FAILED);
                            initialLoad.postValue(NetworkState.FAILED);
                        }

                        @Override
                        public void onNext(@NonNull YozoListResponse<FbHistoryItem> response) {
                            super.onNext(response);
                            // A null previous key marks the first page as the start of the list.
                            // The value 2 is the key that loadAfter receives as params.key for the
                            // next request.
                            callback.onResult(response.dataList, null, 2);
                            networkState.postValue(NetworkState.LOADED);
                            initialLoad.postValue(NetworkState.LOADED);
                        }
                    }
            );

        }

        /**
         * Left empty: the initial page gives no previous key, so the paging library does not ask
         * for earlier pages.
         */
        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, FbHistoryItem> callback) {

        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, FbHistoryItem> callback) {
            networkState.postValue(NetworkState.LOADING);
            // 加载后续数据
            api.queryFeedbackHistory(params.key, 10)
                    .compose(ExceptionComposer.handleError())
                    .subscribe(new RxSafeObserver<YozoListResponse<FbHistoryItem>>() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            networkState.postValue(NetworkState.FAILED);
                        }

                        @Override
                        public void onNext(@NonNull YozoListResponse<FbHistoryItem> fbHistoryItemYozoListResponse) {
                            super.onNext(fbHistoryItemYozoListResponse);
                            List<FbHistoryItem> dataList = fbHistoryItemYozoListResponse.dataList;
                            Integer key;
                            // 每页10条
                            key = params.key * 10 <= fbHistoryItemYozoListResponse.count ? params.key + 1 : null;
                            callback.onResult(dataList, key);
                            networkState.postValue(NetworkState.LOADED);
                        }
                    });
        }
    }

}
