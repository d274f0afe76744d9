/*
 * Bundles a paged LiveData list with optional network and refresh state streams and a refresh
 * callback; the one-argument constructor leaves those three null.
 */
package com.syrotro.io.model;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

public class Listing<T> {
    public LiveData<PagedList<T>> pagedList;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> refreshState;
    public FunRefresh funRefresh;

    public Listing(LiveData<PagedList<T>> pagedList) {
        this.pagedList = pagedList;
    }

    public Listing(LiveData<PagedList<T>> pagedList,
                   LiveData<NetworkState> networkState,
                   LiveData<NetworkState> refreshState, FunRefresh funRefresh) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.funRefresh = funRefresh;
    }

    /**
     * A callback that consumers call to reload the paged data.
     */
    public interface FunRefresh {
        void refresh();
    }

}
