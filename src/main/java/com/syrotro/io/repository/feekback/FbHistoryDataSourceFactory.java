/*
 * Supplies the paging library with page-keyed sources of feedback history items, fetched from the
 * remote API ten at a time. Each create() call builds a fresh inner source and posts it to
 * sourceLiveData, so observers can reach the newest source's state and invalidate it. Each source
 * loads page 1 in loadInitial and then pages forward in loadAfter. Progress is reported through
 * two NetworkState LiveData: networkState for every load and initialLoad for the first page only.
 */
package com.syrotro.io.repository.feekback;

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
     * Holds the most recently created source. postValue applies later on the main thread, so
     * getValue() may briefly return the previous source, or null before the first create().
     */
    public MutableLiveData<FbHistoryDataSource> sourceLiveData = new MutableLiveData<>();

    @NonNull
    @Override
    public DataSource<Integer, FbHistoryItem> create() {
        // A new instance is needed on each call because an invalidated DataSource cannot be reused
        // by the paging library.
        FbHistoryDataSource dataSource = new FbHistoryDataSource();
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }

    /**
     * Keys are 1-based page numbers, passed straight to queryFeedbackHistory along with a fixed
     * page size of 10.
     */
    public class FbHistoryDataSource extends PageKeyedDataSource<Integer, FbHistoryItem> {

        private RemoteDataSource api = RemoteDataSourceImpl.getInstance();

        public final MutableLiveData<NetworkState> networkState;
        public final MutableLiveData<NetworkState> initialLoad;

        public FbHistoryDataSource() {
            networkState = new MutableLiveData<>();
            initialLoad = new MutableLiveData<>();
        }


        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, FbHistoryItem> callback) {
            // Both LiveData move to LOADING before the request, so list and refresh indicators
            // start together. The observer below moves them to FAILED or LOADED together.
            networkState.postValue(NetworkState.LOADING);
            initialLoad.postValue(NetworkState.LOADING);
            int firstPage = 1;
            RxSafeHelper.bindOnUI(api.queryFeedbackHistory(firstPage, 10),
                    new RxSafeObserver<YozoListResponse<FbHistoryItem>>() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            networkState.postValue(NetworkState.FAILED);
                            initialLoad.postValue(NetworkState.FAILED);
                        }

                        @Override
                        public void onNext(YozoListResponse<FbHistoryItem> baseResponse) {
                            super.onNext(baseResponse);
                            // A null previous key tells the paging library there is nothing before
                            // page 1, so loadBefore is never invoked. The next key is fixed at 2,
                            // whatever the first page returned.
                            callback.onResult(baseResponse.dataList, null,2);
                            networkState.postValue(NetworkState.LOADED);
                            initialLoad.postValue(NetworkState.LOADED);
                        }
                    });
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, FbHistoryItem> callback) {

        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, FbHistoryItem> callback) {
            // Only networkState changes while appending. initialLoad keeps its last value, so a
            // refresh indicator is not shown for later pages.
            networkState.postValue(NetworkState.LOADING);
            api.queryFeedbackHistory(params.key, 10)
                    .compose(ExceptionComposer.handleError())
                    .subscribe(new RxSafeObserver<YozoListResponse<FbHistoryItem>>() {

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            networkState.postValue(NetworkState.FAILED);
                        }

                        @Override
                        public void onNext(YozoListResponse<FbHistoryItem> pageResponse) {
                            super.onNext(pageResponse);
                            List<FbHistoryItem> items = pageResponse.dataList;
                            // Paging stops once the pages requested cover the server's total
                            // count. For count 25: key 2 gives 20 > 25, which is false, so the
                            // next key is 3. Key 3 gives 30 > 25, so null ends the list.
                            Integer key = (params.key * 10) > pageResponse.count ? null : params.key + 1;
                            callback.onResult(items, key);
                            networkState.postValue(NetworkState.LOADED);
                        }
                    });
        }

    }
}
