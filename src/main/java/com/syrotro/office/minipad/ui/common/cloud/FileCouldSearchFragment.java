/*
 * Runs a file search page: the search bar sends each query to FileCouldSearchViewModel, and its
 * listLiveData fills the search-mode FileListAdapter and decides whether the empty view and the
 * list show. Back press, the search view's close button and a page switch reported by
 * AppLiveDataManager all quit the same way: clear the query and pop this fragment off the back
 * stack. The page-switch callback is registered in onCreateView and removed in onDestroy. While
 * uiLoadingFlag is true, the list is hidden and cleared and item clicks are disabled; when it
 * turns false, any running refresh or load-more animation is finished.
 */
package com.syrotro.office.minipad.ui.common.cloud;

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
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentSearchListBinding;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.office.home.vm.FileCouldSearchViewModel;
import com.syrotro.office.minipad.ui.MiniSearchValueAnimatorHelper;

public class FileCouldSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    private DeskYozoUiFragmentSearchListBinding mBinding;

    private FileListAdapter adapter;
    private FileCouldSearchViewModel fileCouldSearchViewModel;

    /**
     * Uses the same quit path as the close button and a page switch, and returns true so no other
     * handler gets the back event.
     */
    @Override
    public boolean onBackPressed() {
        onSearchListener.onQuitSearch();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adapter = new FileListAdapter(getContext()).searchMode();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, container, false);
        // Scoped to this fragment, so the search state lasts only as long as this fragment.
        fileCouldSearchViewModel = ViewModelProviders.of(this).get(FileCouldSearchViewModel.class);
        // A clickable root takes touches itself, so they do not reach views of fragments
        // underneath this one.
        mBinding.getRoot().setClickable(true);
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    /**
     * The null check is needed because the listener is only created in onViewCreated, and this
     * callback is registered earlier, in onCreateView.
     */
    @Override
    public void onSwitchPage() {
        if (null != onSearchListener){
            onSearchListener.onQuitSearch();
        }
    }


    /**
     * Shared by back press, the close button, page switch and the search bar view model; quitting
     * resets the search view and pops the back stack.
     */
    private DeskSearchActionBarViewModel.OnSearchListener onSearchListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MiniSearchValueAnimatorHelper.onViewCreated(mBinding);
        onSearchListener = new DeskSearchActionBarViewModel.AbstractSimpleMiniPadOnSearchListener() {
            @Override
            public void onQuitSearch() {
                super.onQuitSearch();
                // Passing false clears the text without submitting it, so quitting does not start
                // an empty search.
                mBinding.searchAction.searchText.setQuery("",false);
                mBinding.searchAction.searchText.clearFocus();

                if (getFragmentManager() != null){
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onSearch(String query) {
                fileCouldSearchViewModel.doSearchContent(query);
            }
        };

        final DeskSearchActionBarViewModel viewModel = ViewModelProviders.of(this).get(DeskSearchActionBarViewModel.class).setOnSearchListener(onSearchListener);
        mBinding.setSearchBarViewModel(viewModel);
        // Returning true tells SearchView to skip its default close handling and use this quit
        // path instead.
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            return true;
        });
        mBinding.searchAction.searchText.setQueryHint(getString(R.string.yozo_ui_file_search_cloud));

        // Focuses the search field whenever the host page is reported as selected.
        AppLiveDataManager.getInstance().onPageSelected.observe(this,s -> {
            if (s.equals(FileCloudFragmentHost.class.getName())){
                mBinding.searchAction.searchText.requestFocus();
            }
        });

        mBinding.setAdapter(adapter);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForSearch());
        adapter.registerLiveData(fileCouldSearchViewModel.listLiveData, this);

        fileCouldSearchViewModel.listLiveData.observe(this,fileModels -> {
            // The empty view needs both an empty result and a non-empty query. For example, an
            // empty query with no results shows neither the empty view nor the list.
            if (fileModels.isEmpty() && !TextUtils.isEmpty(fileCouldSearchViewModel.searchContent.get())){
                mBinding.emptyView.setVisibility(View.VISIBLE);
            }else{
                mBinding.emptyView.setVisibility(View.GONE);
            }
            if (fileModels.isEmpty()){
                mBinding.listView.setVisibility(View.GONE);
            }else{
                mBinding.listView.setVisibility(View.VISIBLE);
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        // Pull-to-refresh reloads the list through the view model, and the loading flag callback
        // below ends the refresh animation.
        mBinding.srl.setOnRefreshListener(refreshLayout -> fileCouldSearchViewModel.refreshListLiveData());
        fileCouldSearchViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (fileCouldSearchViewModel.uiLoadingFlag.get()) {
                    // INVISIBLE keeps the list's layout space while loading, and the clicks are
                    // blocked until the new results arrive.
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                    adapter.clearList();
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    adapter.getOnItemClickListener().setEnable(true);
                    if (mBinding.srl.isLoading()) {
                        mBinding.srl.finishLoadMore();
                    }
                    if (mBinding.srl.isRefreshing()) {
                        // Passing 0 finishes the refresh without delay.
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });
    }
}
