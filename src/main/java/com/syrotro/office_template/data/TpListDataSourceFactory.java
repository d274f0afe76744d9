/*
 * A Paging factory for the remote template list. Each create builds a new item-keyed source and
 * posts it to sourceLiveData, so observers can watch its load state. The initial load resets the
 * request offset to 0, fetches a page, parses it with Gson into YozoListResponse<TP> and passes
 * the list through assembleDataIfRunOnDesk. Each loadAfter increments the offset and fetches the
 * next page. loadBefore does nothing, so the list only grows at its end. One TpListRequest object
 * serves as the key for every page.
 */
package com.syrotro.office_template.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.api.RemoteDataSource;
import com.syrotro.io.model.NetworkState;
import com.syrotro.io.model.TP;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.data.model.TpListRequest;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 模板列表-分页数据-factory-data
* @ClassName:      TpListDataSourceFactory
 */
public class TpListDataSourceFactory extends DataSource.Factory<TpListRequest, TP>{

    @NonNull
    @Override
    public DataSource<TpListRequest, TP> create() {
        TpListDataSource dataSource = new TpListDataSource();
        // postValue is used because Paging may call create off the main thread.
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public class TpListDataSource extends ItemKeyedDataSource<TpListRequest, TP> {


        private RemoteDataSource api = RemoteDataSourceImpl.getInstance();

        /**
         * networkState tracks every load, while initialLoad tracks the first page and can also
         * report EMPTY.
         */
        public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
        public final MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();

        /**
         * getKey returns this same object for any item, so Paging hands it back as the key of the
         * next loadAfter.
         */
        private TpListRequest curRequest;



        @NonNull
        @Override
        public TpListRequest getKey(@NonNull TP item) {
            return curRequest;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<TpListRequest> params, @NonNull LoadInitialCallback<TP> callback) {
            Loger.d("-------");
            networkState.postValue(NetworkState.LOADING);
            initialLoad.postValue(NetworkState.LOADING);
            curRequest = params.requestedInitialKey;
            // With no initial key, both states report LOADED and callback.onResult is never
            // called.
            if (curRequest == null) {
                networkState.postValue(NetworkState.LOADED);
                initialLoad.postValue(NetworkState.LOADED);
                return;
            }
            // The offset works as a page index: 0 for the first page, then 1, 2 and so on, one per
            // loadAfter.
            curRequest.offset = 0;

            RxSafeHelper.bindOnYoZoUI(api
                    .queryTpList(curRequest.queryType, curRequest.key, curRequest.offset, curRequest.labelid)
                    .map(responseBody -> {
                // The anonymous TypeToken subclass keeps the generic type YozoListResponse<TP> so
                // Gson can build TP elements.
                Type myType = new TypeToken<YozoListResponse<TP>>() {
                }.getType();
                Gson gson = new Gson();
                return (YozoListResponse<TP>) gson.fromJson(responseBody.charStream(), myType);
            }), new RxSafeObserver<YozoListResponse<TP>>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    networkState.postValue(NetworkState.FAILED);
                    initialLoad.postValue(NetworkState.FAILED);
                }

                @Override
                public void onNext(YozoListResponse<TP> stringYozoListResponse) {
                    super.onNext(stringYozoListResponse);
                    networkState.postValue(NetworkState.LOADED);
                    // EMPTY is reported only when the first page has no templates.
                    initialLoad.postValue(stringYozoListResponse.dataList.isEmpty()?NetworkState.EMPTY:NetworkState.LOADED);
                    // Only the first page goes through assembleDataIfRunOnDesk; loadAfter passes
                    // dataList as it came.
                    List<TP> tpList = TemplateHelper.getInstance().assembleDataIfRunOnDesk(stringYozoListResponse.dataList, curRequest.queryType);
                    callback.onResult(tpList);
                }
            });
        }

        @Override
        public void loadAfter(@NonNull LoadParams<TpListRequest> params, @NonNull LoadCallback<TP> callback) {
            Loger.d("-------");
            networkState.postValue(NetworkState.LOADING);
            // The key is changed in place, and because it is the same object as curRequest, the
            // offset grows across pages, for example 0 → 1 → 2.
            params.key.offset++;
            curRequest = params.key;
            RxSafeHelper.bindOnYoZoUI(api
                    .queryTpList(params.key.queryType, params.key.key, params.key.offset, params.key.labelid)
                    .map(responseBody -> {
                Type myType = new TypeToken<YozoListResponse<TP>>() {
                }.getType();
                Gson gson = new Gson();
                return (YozoListResponse<TP>) gson.fromJson(responseBody.charStream(), myType);
            }), new RxSafeObserver<YozoListResponse<TP>>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    networkState.postValue(NetworkState.FAILED);
                }

                @Override
                public void onNext(YozoListResponse<TP> tpTemplateListResponse) {
                    super.onNext(tpTemplateListResponse);
                    networkState.postValue(NetworkState.LOADED);
                    // loadAfter also posts LOADED to initialLoad.
                    initialLoad.postValue(NetworkState.LOADED);
                    callback.onResult(tpTemplateListResponse.dataList);
                }
            });
        }

        @Override
        public void loadBefore(@NonNull LoadParams<TpListRequest> params, @NonNull LoadCallback<TP> callback) {

        }
    }

    /**
     * Holds the latest source created, whose LiveData fields the UI observes.
     */
    public final MutableLiveData<TpListDataSource> sourceLiveData = new MutableLiveData<>();
}
