/*
 * Assembles a Listing for feedback history from one shared source factory. It combines the paged
 * list LiveData, two state LiveData that follow whichever source the factory created last, and a
 * refresh action that invalidates that source.
 */
package com.syrotro.io.repository.feekback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.syrotro.architecture.tools.PagingHelper;
import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.Listing;
import com.syrotro.io.model.NetworkState;

import java.util.Objects;

public class FbHistoryRepository {

    private FbHistoryDataSourceFactory sourceFactory;

    public FbHistoryRepository() {
        sourceFactory = new FbHistoryDataSourceFactory();
    }

    public Listing<FbHistoryItem> getListing() {
        LiveData<PagedList<FbHistoryItem>> pagedListLiveData = PagingHelper.toLiveData(sourceFactory,10);

        // switchMap re-subscribes whenever the factory posts a new source, so the state reflects
        // the current source rather than an invalidated one.
        LiveData<NetworkState> refreshState = Transformations.switchMap(sourceFactory.sourceLiveData,
            s -> s.initialLoad);

        LiveData<NetworkState> networkState = Transformations.switchMap(sourceFactory.sourceLiveData,
            s ->
                s.networkState);

        return new Listing<>(
            pagedListLiveData,
            networkState,
            refreshState,
            ()-> Objects.requireNonNull(sourceFactory.sourceLiveData.getValue()).invalidate()

        );
    }
}
