/*
 * Searches local files of a single type and shows the results in a list. onCreateView builds the
 * adapter and a search-only FileAllViewModel, then sets its selectType from the fragment arguments
 * (default 4), which triggers selectChanged. onViewCreated connects the search bar to doSearch,
 * sets the query hint for that type, ties list visibility and click enabling to the result list
 * and the loading flag, and wires pull-to-refresh. Quitting, whether by back press, close button
 * or a page switch reported through AppLiveDataManager, clears the query and pops this fragment
 * off the back stack. The page callback is registered in onCreateView and removed in onDestroy.
 */
package com.syrotro.office.minipad.ui.common.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.io.local.file.FileType;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentSearchListBinding;
import com.syrotro.office.desk.ui.common.cloud.FileCloudFragmentHost;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.minipad.ui.MiniSearchValueAnimatorHelper;

public class FileAllInfoSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {


    private DeskYozoUiFragmentSearchListBinding mBinding;


    private FileAllViewModel viewModel;
    private FileListAdapter adapter = null;

    private DeskSearchActionBarViewModel.OnSearchListener onSearchListener;

    @Override
    public boolean onBackPressed() {
        // onSearchListener is only assigned in onViewCreated; returning true marks the back press
        // as handled.
        onSearchListener.onQuitSearch();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, container, false);

        adapter = new FileListAdapter(getContext()).searchMode();

        // This instance is scoped to the search fragment, so it is separate from the list
        // fragment's FileAllViewModel.
        viewModel = ViewModelProviders.of(this).get(FileAllViewModel.class).searchOnly();

        // file type 4 is used when no type was passed in
        int anInt = 4;
        if (getArguments() != null) {
            anInt = getArguments().getInt(FileType.class.getName(), 4);
        }
        // The callback is added before the value is set below, so setting the type from the
        // arguments fires selectChanged whenever it differs from the current value.
        viewModel.selectType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.selectChanged();
            }
        });
        viewModel.selectType.set(anInt);

        // A clickable root consumes touches so they do not reach the list lying beneath this
        // overlaid fragment.
        mBinding.getRoot().setClickable(true);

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
        // A page switch can arrive after onCreateView registered this callback but before
        // onViewCreated created the listener, so the null check is needed.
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
                // Passing false clears the text without submitting it, so no new search runs on
                // the way out.
                mBinding.searchAction.searchText.setQuery("", false);
                mBinding.searchAction.searchText.clearFocus();
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onSearch(String key) {
                viewModel.doSearch(key);
            }
        };

        DeskSearchActionBarViewModel actionBarViewModel = ViewModelProviders.of(this).get(DeskSearchActionBarViewModel.class).setOnSearchListener(onSearchListener);
        mBinding.setSearchBarViewModel(actionBarViewModel);
        // Returning true tells the SearchView that the close event was handled here.
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            return true;
        });

        SearchView viewById = mBinding.searchAction.searchText;

        // search hint depends on the selected file type
        switch (viewModel.selectType.get()) {
            case 5:
                viewById.setQueryHint(getString(R.string.yozo_ui_file_search_pdf));
                break;
            case 1:
                viewById.setQueryHint(getString(R.string.yozo_ui_file_search_doc));
                break;
            case 2:
                viewById.setQueryHint(getString(R.string.yozo_ui_file_search_xls));
                break;
            case 3:
                viewById.setQueryHint(getString(R.string.yozo_ui_file_search_ppt));
                break;
            case 6:
                viewById.setQueryHint(getString(R.string.yozo_ui_file_search_txt));
                break;
            default:
                viewById.setQueryHint(getString(R.string.yozo_ui_file_search_local));
                break;
        }

        AppLiveDataManager.getInstance().onPageSelected.observe(this, pageName -> {
            // Focus goes back to the search field when the page named after FileCloudFragmentHost
            // becomes selected.
            if (pageName.equals(FileCloudFragmentHost.class.getName())) {
                mBinding.searchAction.searchText.requestFocus();
            }
        });

        mBinding.setAdapter(adapter);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForSearch());
        // The adapter fills itself from listLiveData; the extra observer below only hides the list
        // while the result is empty.
        adapter.registerLiveData(viewModel.listLiveData, this);

        viewModel.listLiveData.observe(this, fileBaseBeans -> {

            if (fileBaseBeans.isEmpty()) {
                mBinding.listView.setVisibility(View.GONE);
            } else mBinding.listView.setVisibility(View.VISIBLE);
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        mBinding.srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            viewModel.refreshListLiveData();
        });

        // While loading, the list is hidden, item clicks are disabled and old rows are cleared.
        // When loading ends, the list and clicks come back and any running load-more or refresh
        // indicator is stopped, the refresh one with no delay.
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (viewModel.uiLoadingFlag.get()) {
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
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });
    }
}
