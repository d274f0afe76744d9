/*
 * Wraps the data source factory into a Listing for the view model. The Listing holds PagedList
 * LiveData with a page size of 10, network and initial-load state LiveData that follow whichever
 * source the factory published last, and a refresh action that invalidates that source. Each
 * repository owns one factory, so all Listings from it share the same sources.
 */
package com.syrotro.office.phone.ui.page.feedback.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.syrotro.architecture.tools.PagingHelper;
import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.Listing;
import com.syrotro.io.model.NetworkState;

import java.util.Objects;

public class FbHistoryRepository  {

    private FbHistoryDataSourceFactory sourceFactory = new FbHistoryDataSourceFactory();


    public Listing<FbHistoryItem> getListing() {
        LiveData<PagedList<FbHistoryItem>> pagedListLiveData = PagingHelper.toLiveData(sourceFactory, 10);
        // switchMap re-subscribes whenever the factory posts a new source, so state from a
        // replaced source stops reaching observers.
        LiveData<NetworkState> initialLoad = Transformations.switchMap(
                sourceFactory.sourceLiveData, dataSource -> dataSource.initialLoad);

        return new Listing<FbHistoryItem>(
                pagedListLiveData,
                Transformations.switchMap(
                        sourceFactory.sourceLiveData, dataSource -> dataSource.networkState
                ),
                initialLoad,
                () -> {
                    // Throws if refresh runs before any source has been posted, because
                    // sourceLiveData is filled asynchronously by postValue.
                    Objects.requireNonNull(sourceFactory.sourceLiveData.getValue()).invalidate();
                });
    }


}
