/*
 * Cloud search page that FileCloudMainFragment pushes on top of itself. Queries from the search
 * bar go to a FileCouldSearchViewModel, whose listLiveData fills a search-mode adapter. Leaving
 * the page by back press, the close button or a page switch always goes through
 * onSearchListener.onQuitSearch. That clears the query, drops focus and pops the back stack to
 * return to the cloud list. While a search loads, the list is hidden, emptied and made
 * unclickable.
 */
package com.syrotro.office.desk.ui.common.cloud;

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

public class FileCouldSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    private DeskYozoUiFragmentSearchListBinding mBinding;
    private FileCouldSearchViewModel fileCouldSearchViewModel;
    private FileListAdapter adapter = null;
    private DeskSearchActionBarViewModel.OnSearchListener onSearchListener;

    /**
     * Always reports the press as handled. It depends on onSearchListener, which is assigned in
     * onViewCreated.
     */
    @Override
    public boolean onBackPressed() {
        onSearchListener.onQuitSearch();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, container, false);
        adapter = new FileListAdapter(getContext()).searchMode();
        fileCouldSearchViewModel = ViewModelProviders.of(FileCouldSearchFragment.this).get(FileCouldSearchViewModel.class);
        mBinding.getRoot().setClickable(true);
        // Stays registered until onDestroy, so a page switch can close this search page.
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
        // onSearchListener exists only after onViewCreated, so switches before then are ignored.
        if (onSearchListener != null) {
            onSearchListener.onQuitSearch();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSearchListener = new DeskSearchActionBarViewModel.OnSearchListener() {
            @Override
            public void onQuitSearch() {
                // Clears the query without submitting it and drops focus before popping the back
                // stack, which removes this fragment and shows the cloud list again.
                mBinding.searchAction.searchText.setQuery("", false);
                mBinding.searchAction.searchText.clearFocus();
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onSearch(String searchString) {
                fileCouldSearchViewModel.doSearchContent(searchString);
            }
        };

        DeskSearchActionBarViewModel searchBarViewModel = ViewModelProviders.of(this).get(DeskSearchActionBarViewModel.class)
                .setOnSearchListener(onSearchListener);
        mBinding.setSearchBarViewModel(searchBarViewModel);

        FileCouldSearchFragment fragment = FileCouldSearchFragment.this;
        // Returning true tells the SearchView that the close was handled, so the quit path
        // replaces its default clearing.
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            fragment.onSearchListener.onQuitSearch();
            return true;
        });
        mBinding.searchAction.searchText.setQueryHint(getString(R.string.yozo_ui_file_search_cloud));

        // Whenever the page with the FileCloudFragmentHost class name is selected, focus moves to
        // the search field.
        AppLiveDataManager.getInstance().onPageSelected.observe(this, clsName -> {
            if (clsName.equals(FileCloudFragmentHost.class.getName())) {
                fragment.mBinding.searchAction.searchText.requestFocus();
            }
        });
        mBinding.setAdapter(adapter);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(fragment).getForSearch());
        adapter.registerLiveData(fileCouldSearchViewModel.listLiveData, this);
        fileCouldSearchViewModel.listLiveData.observe(this, list -> {
            // "No results" shows only for an empty list with a query present, so opening the page
            // with an empty query and no rows shows neither the empty view nor the list.
            if (list.isEmpty() && !TextUtils.isEmpty(fragment.fileCouldSearchViewModel.searchContent.get())) {
                fragment.mBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.mBinding.emptyView.setVisibility(View.GONE);
            }

            if (list.isEmpty()) {
                fragment.mBinding.listView.setVisibility(View.GONE);
            } else {
                fragment.mBinding.listView.setVisibility(View.VISIBLE);
            }
        });
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            fragment.fileCouldSearchViewModel.refreshListLiveData();//只刷新，不加载
        });

        // While loading, item clicks are disabled and rows cleared so old results cannot be
        // opened. When loading ends, clicks are enabled again and any open refresh or load gesture
        // is finished at once.
        fileCouldSearchViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (fragment.fileCouldSearchViewModel.uiLoadingFlag.get()) {
                    fragment.mBinding.listView.setVisibility(View.INVISIBLE);
                    fragment.adapter.getOnItemClickListener().setEnable(false);
                    fragment.adapter.clearList();
                } else {
                    fragment.mBinding.listView.setVisibility(View.VISIBLE);
                    fragment.adapter.getOnItemClickListener().setEnable(true);
                    if (fragment.mBinding.srl.isLoading()) {
                        fragment.mBinding.srl.finishLoadMore();
                    }
                    if (fragment.mBinding.srl.isRefreshing()) {
                        fragment.mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });
    }
}
