/*
 * Drives a paged template list from a single request value. Setting a request maps it to a
 * repository Listing, and both the paged data and the refresh state switch to that listing's
 * LiveData. Each new request therefore replaces the whole listing, and observers follow it without
 * resubscribing.
 */
package com.syrotro.office_template.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.syrotro.io.model.Listing;
import com.syrotro.io.model.NetworkState;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.adapter.TpListAdapter;
import com.syrotro.office_template.data.TpRepository;
import com.syrotro.office_template.data.model.TpListRequest;

import java.util.Objects;

public class TpListVM extends ViewModel {

    public TpListAdapter listAdapter;

    private final TpRepository repository = TpRepository.newInstance();

    private final MutableLiveData<TpListRequest> startPage = new MutableLiveData<>();

    /**
     * Transformations.map only computes while something downstream is observed, so this holds no
     * value until data or refreshState has an active observer.
     */
    private final LiveData<Listing<TP>> repoResult =
            Transformations.map(startPage, repository::getListing);

    public final LiveData<NetworkState> refreshState = Transformations.
            switchMap(repoResult, new Function<Listing<TP>, LiveData<NetworkState>>() {
                @Override
                public LiveData<NetworkState> apply(Listing<TP> input) {
                    return input.refreshState;
                }
            });

    public final LiveData<PagedList<TP>> data = Transformations.
            switchMap(repoResult, new Function<Listing<TP>, LiveData<PagedList<TP>>>() {
                @Override
                public LiveData<PagedList<TP>> apply(Listing<TP> input) {
                    return input.pagedList;
                }
            });

    /**
     * Each call builds a new Listing, even for the same request.
     */
    public void initialLoad(TpListRequest request) {

        startPage.setValue(request);
    }

    public void refresh() {

        // Needs initialLoad first and an active observer on data or refreshState; otherwise
        // getValue is null and requireNonNull throws.
        Objects.requireNonNull(repoResult.getValue()).funRefresh.refresh();
    }
}
