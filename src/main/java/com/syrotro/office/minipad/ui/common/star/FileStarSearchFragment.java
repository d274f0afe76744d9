/*
 * Searches starred files in an overlay added over the star list. Typed queries go to a search-only
 * FileStarViewModel, whose list LiveData feeds the adapter and toggles the empty view and the
 * list. The view model, adapter and binding are created in onCreateView, while the search
 * listener, bar bindings and observers are attached in onViewCreated. Quitting by back press, by
 * the search view's close button or by a page switch reported through AppLiveDataManager runs the
 * same listener, which clears the query and pops this fragment off the back stack. While a search
 * loads, a loading flag hides and disables the list, and it ends any pending pull-to-refresh
 * afterwards.
 */
package com.syrotro.office.minipad.ui.common.star;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentSearchListBinding;
import com.syrotro.office.desk.ui.common.cloud.FileCloudFragmentHost;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.office.home.vm.FileStarViewModel;
import com.syrotro.office.minipad.ui.MiniSearchValueAnimatorHelper;

public class FileStarSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {
    @SuppressWarnings("all")
    private FileListAdapter adapter = null;
    /**
     * Search-only instance scoped to this fragment; it supplies both the list LiveData and the
     * search content that decides whether the empty view shows.
     */
    private FileStarViewModel fileStarViewModel;
    private DeskYozoUiFragmentSearchListBinding mBinding;
    /**
     * Assigned in onViewCreated and shared by back press, the close button and page switches, so
     * all of them quit the same way.
     */
    private DeskSearchActionBarViewModel.OnSearchListener onSearchListener;

    @Override
    public boolean onBackPressed() {
        // Returns true after quitting, so the back press is reported as handled; the listener
        // itself pops this fragment.
        onSearchListener.onQuitSearch();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, container, false);
        adapter = new FileListAdapter(getContext()).searchMode();
        fileStarViewModel = ViewModelProviders.of(this).get(FileStarViewModel.class).searchOnly();

        // A clickable root consumes touches, so taps on empty parts of this overlay do not fall
        // through to the star list beneath it.
        mBinding.getRoot().setClickable(true);
        // Registered here and unregistered in onDestroy, so page switches reach this fragment for
        // its whole life, including before onViewCreated has set the listener.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    @Override
    public void onSwitchPage() {
        // This callback can arrive before onViewCreated assigns the listener, so a null listener
        // is skipped.
        if (onSearchListener != null) {
            onSearchListener.onQuitSearch();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MiniSearchValueAnimatorHelper.onViewCreated(mBinding);
        onSearchListener = new DeskSearchActionBarViewModel.AbstractSimpleMiniPadOnSearchListener() {
            @Override
            public void onQuitSearch() {
                super.onQuitSearch();
                // Passing false clears the text without submitting it, so no empty search runs on
                // the way out.
                mBinding.searchAction.searchText.setQuery("", false);
                mBinding.searchAction.searchText.clearFocus();
                if (getFragmentManager() != null) {
                    // Undoes the back-stack entry added when search was opened, which removes this
                    // fragment; skipped once the fragment is no longer attached.
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onSearch(String query) {
                fileStarViewModel.doSearchRecent(query);
            }
        };
        // Built after the listener exists, so the listener is handed over with setOnSearchListener
        // before the binding receives this view model.
        DeskSearchActionBarViewModel deskSearchActionBarViewModel = ViewModelProviders.of(this).get(DeskSearchActionBarViewModel.class).setOnSearchListener(onSearchListener);

        mBinding.setSearchBarViewModel(deskSearchActionBarViewModel);

        // Returning true marks the close event as handled, so the SearchView skips its own default
        // clearing and the shared quit path runs instead.
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            return true;
        });

        mBinding.searchAction.searchText.setQueryHint(getString(R.string.yozo_ui_file_search_local));

        // Observed with this fragment as owner, so the observer stops with its lifecycle; focus is
        // requested only when the selected page name equals FileCloudFragmentHost's class name.
        AppLiveDataManager.getInstance().onPageSelected.observe(this, (s) -> {
            if (s.equals(FileCloudFragmentHost.class.getName())) {
                mBinding.searchAction.searchText.requestFocus();
            }
        });

        mBinding.setAdapter(adapter);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForSearch());
        // The adapter and the observer below follow the same LiveData, the adapter for rows and
        // the observer for visibility.
        adapter.registerLiveData(fileStarViewModel.listLiveData, this);
        fileStarViewModel.listLiveData.observe(this,
                files -> {
                    // The empty view needs both an empty result and a non-blank query. An empty
                    // list with a blank query shows neither the empty view nor the list, while an
                    // empty list for the query abc shows the empty view.
                    if (files.isEmpty() && !TextUtils.isEmpty(fileStarViewModel.searchContent.get())) {
                        mBinding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.emptyView.setVisibility(View.GONE);
                    }
                    if (files.isEmpty()) {
                        mBinding.listView.setVisibility(View.GONE);
                    } else {
                        mBinding.listView.setVisibility(View.VISIBLE);
                    }
                }
        );

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        // Pull-to-refresh reloads the list through the view model; the loading-flag callback below
        // ends the refresh animation once loading stops.
        mBinding.srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            fileStarViewModel.refreshListLiveData();
        });

        // Runs on each change of the flag. While the flag is true, the list is hidden with
        // INVISIBLE so it keeps its layout space, item clicks are disabled and rows are cleared,
        // so stale results cannot be tapped during a search.
        fileStarViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (fileStarViewModel.uiLoadingFlag.get()) {
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                    adapter.clearList();
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    adapter.getOnItemClickListener().setEnable(true);
                    // When loading ends, any load-more or refresh started from the refresh layout
                    // is finished, and finishRefresh(0) closes the refresh with no delay.
                    if (mBinding.srl.isLoading()) {
                        mBinding.srl.finishLoadMore();
                    }
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });

    }
}
