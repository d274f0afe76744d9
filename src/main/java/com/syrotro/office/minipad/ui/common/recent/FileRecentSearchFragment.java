/*
 * Search page laid over the recent list. It inflates a search bar and a result list, and connects
 * the search bar view model to a listener whose onSearch runs doSearchRecent on a search-only
 * FileRecentViewModel. Results are shown through FileListAdapter. Quitting by back, by the close
 * button or by a page switch clears the query and pops this fragment off the back stack. The page
 * registers for page-switch callbacks in onCreateView and unregisters in onDestroy.
 */
package com.syrotro.office.minipad.ui.common.recent;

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
import com.syrotro.office.desk.ui.common.cloud.FileCloudFragmentHost;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.minipad.ui.MiniSearchValueAnimatorHelper;

/**
 * description ：平板搜索页
 */
public class FileRecentSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {


    private DeskYozoUiFragmentSearchListBinding mBinding;
    private FileListAdapter adapter = null;

    /**
     * Created in onViewCreated. onBackPressed and the close listener use it without a check, while
     * onSwitchPage checks it for null first.
     */
    private DeskSearchActionBarViewModel.OnSearchListener onSearchListener;
    private FileRecentViewModel fileRecentViewModel;


    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled, since quitting already pops this page.
        onSearchListener.onQuitSearch();//退出搜索模式，会执行返回操作
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, container, false);
        adapter = new FileListAdapter(getContext()).searchMode();
        fileRecentViewModel = ViewModelProviders.of(this)
                .get(FileRecentViewModel.class)
                .searchOnly();
        // A clickable root consumes touches, so they do not fall through to the list under this
        // added fragment.
        mBinding.getRoot().setClickable(true);
        // Paired with the unregister in onDestroy, so page switches stop reaching a destroyed
        // page.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSwitchPage() {
        /**切页时，关闭搜索页面*/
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
                // Clears the text without submitting it, so no empty search is run on the way out.
                mBinding.searchAction.searchText.setQuery("", false);
                mBinding.searchAction.searchText.clearFocus();
                if (getFragmentManager() != null) {
                    // Pops the back-stack entry that added this page, which removes it.
                    getFragmentManager().popBackStack();//出栈搜索框
                }
            }

            @Override
            public void onSearch(String query) {
                fileRecentViewModel.doSearchRecent(query);
            }
        };
        final DeskSearchActionBarViewModel deskSearchActionBarViewModel = ViewModelProviders.of(this)
                .get(DeskSearchActionBarViewModel.class)
                .setOnSearchListener(onSearchListener);
        mBinding.setSearchBarViewModel(deskSearchActionBarViewModel);
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            // Returning true replaces the search view's own close handling with quitting the page.
            return true;
        });
        mBinding.searchAction.searchText.setQueryHint(getString(R.string.yozo_ui_file_search_local));
        AppLiveDataManager.getInstance().onPageSelected.observe( this, name -> {
            // Focuses the search box only when the selected page's name equals
            // FileCloudFragmentHost's class name.
            if (name.equals( FileCloudFragmentHost.class.getName() )) {
                mBinding.searchAction.searchText.requestFocus();
            }

        } );

        mBinding.setAdapter(adapter);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForSearch());
        adapter.registerLiveData(fileRecentViewModel.listLiveData, this);
        fileRecentViewModel.listLiveData.observe(this, list -> {
            // The empty view needs both an empty result and a non-empty query. Searching "abc"
            // with no match shows it, while an empty list before any typing shows neither the
            // empty view nor the list.
            if (list.isEmpty() && !TextUtils.isEmpty(fileRecentViewModel.searchContent.get())) {
                mBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyView.setVisibility(View.GONE);
            }
            /**
             * 空页面时，隐藏列表
             */
            if (list.isEmpty()) {
                mBinding.listView.setVisibility(View.GONE);
            } else {
                mBinding.listView.setVisibility(View.VISIBLE);
            }
        });
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        mBinding.srl.setOnRefreshListener(refreshLayout -> fileRecentViewModel.refreshListLiveData());
        // While loading, the list is hidden with INVISIBLE, item clicks are blocked and old
        // results are cleared. When loading ends, the list and clicks come back and any running
        // load-more or refresh animation is finished, the refresh with no delay.
        fileRecentViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (fileRecentViewModel.uiLoadingFlag.get()) {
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
