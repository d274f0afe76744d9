/*
 * Exposes a paged feedback history and its refresh state, both taken from one repository listing.
 * Nothing loads until showHistory sets the start page. That value makes the map build a listing,
 * and the two switchMaps then follow that listing's live data. refresh only works after this first
 * load.
 */
package com.syrotro.office.phone.ui.page.feedback.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.Listing;
import com.syrotro.io.model.NetworkState;
import com.syrotro.office.phone.ui.page.feedback.adapter.FbHistoryAdapter;
import com.syrotro.office.phone.ui.page.feedback.repository.FbHistoryRepository;

import java.util.Objects;

public class FbHistoryVM extends ViewModel {

    private final FbHistoryRepository repository;
    public final FbHistoryAdapter adapter;
    private final MutableLiveData<Integer> startPage;
    private final LiveData<Listing<FbHistoryItem>> repoResult;

    public final LiveData<NetworkState> refreshState;

    public final LiveData<PagedList<FbHistoryItem>> histories;

    public FbHistoryVM() {
        repository = new FbHistoryRepository();
        adapter = new FbHistoryAdapter();
        startPage = new MutableLiveData<>();
        // The page number itself is ignored; each new value, even a repeated 1, builds a fresh
        // listing from the repository.
        repoResult = Transformations.map(startPage, input -> repository.getListing());
        refreshState = Transformations.switchMap(repoResult, listing -> listing.refreshState);
        histories = Transformations.switchMap(repoResult, listing -> listing.pagedList);
    }

    public void refresh() {
        // repoResult holds a value only after showHistory has run while histories or refreshState
        // is observed; otherwise this throws.
        Objects.requireNonNull(repoResult.getValue()).funRefresh.refresh();
    }

    public void showHistory() {
        startPage.setValue(1);
    }
}
