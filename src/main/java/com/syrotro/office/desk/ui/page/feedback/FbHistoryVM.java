/*
 * Holds the paged history state. Setting startPage maps to a fresh listing from the repository,
 * and both the paged list and the refresh state switch to that listing's live data.
 */
package com.syrotro.office.desk.ui.page.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.Listing;
import com.syrotro.io.model.NetworkState;
import com.syrotro.io.repository.feekback.FbHistoryRepository;
import com.syrotro.office.desk.adapter.FbHistoryAdapter;

import java.util.Objects;

public class FbHistoryVM extends ViewModel {

    private final FbHistoryRepository repository = new FbHistoryRepository();

    public final FbHistoryAdapter adapter = new FbHistoryAdapter();

    private final MutableLiveData<Integer> startPage = new MutableLiveData<>();

    /**
     * The page number is ignored; each new startPage value requests a new listing, so calling
     * showHistory again restarts paging.
     */
    private final LiveData<Listing<FbHistoryItem>> repoResult =
            Transformations.map(startPage, input -> repository.getListing());

    public final LiveData<NetworkState> refreshState =
            Transformations.switchMap(repoResult, input -> input.refreshState);

    public final LiveData<PagedList<FbHistoryItem>> histories =
            Transformations.switchMap(repoResult, input -> input.pagedList);

    public void refresh() {
        // Has a value only after showHistory has run and repoResult is observed through the
        // switchMaps; otherwise this throws NullPointerException.
        Objects.requireNonNull(repoResult.getValue()).funRefresh.refresh();
    }

    public void showHistory() {
        startPage.setValue(1);
    }
}
