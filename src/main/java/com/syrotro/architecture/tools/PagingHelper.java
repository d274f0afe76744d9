/*
 * Wraps LivePagedListBuilder: one overload takes a factory and page size, the other also sets the
 * first key, the callback at the list's ends, and the executor that loads pages.
 */
package com.syrotro.architecture.tools;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * Builds the LiveData of paged lists from a data source factory.
 */
public class PagingHelper {

    public static <Key, Value> LiveData<PagedList<Value>> toLiveData(
            DataSource.Factory<Key, Value> factory, int pageSize) {
        // Without setFetchExecutor, the library's default background executor loads the pages.
        return new LivePagedListBuilder<>(factory, pageSize).build();
    }

    public static <Key, Value> LiveData<PagedList<Value>> toLiveData(
            DataSource.Factory<Key, Value> factory, int pageSize, Key initialLoadKey,
            PagedList.BoundaryCallback<Value> boundaryCallback, Executor fetchExecutor) {
        // The initial load key may be null; the source then starts from its own first page.
        return new LivePagedListBuilder<>(factory, pageSize)
                .setInitialLoadKey(initialLoadKey)
                .setBoundaryCallback(boundaryCallback)
                .setFetchExecutor(fetchExecutor)
                .build();
    }
}
