/*
 * Runs a local file search inside the open screen and pops itself off the back stack when the
 * search is quit. The search bar hands typed text to fileAllViewModel.doSearch, and the result
 * LiveData drives the list, the empty view and list visibility. The back key, the search view's
 * close button and the page-switch callback all route to one onQuitSearch. It clears the query,
 * drops focus and pops the fragment. While uiLoadingFlag is set, the list is hidden, cleared and
 * its clicks disabled. Callbacks are registered in onViewCreated, and the loading callback is
 * removed in onDestroyView and the page callback in onDestroy.
 */
package com.syrotro.office.minipad.ui.common.open;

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

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentSearchListBinding;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.minipad.ui.MiniSearchValueAnimatorHelper;

public class FileOpenSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    private DeskYozoUiFragmentSearchListBinding mBinding;
    private FileListAdapter adapter = null;
    private FileAllViewModel fileAllViewModel;
    private DeskSearchActionBarViewModel.AbstractSimpleMiniPadOnSearchListener onSearchListener;
    private Observable.OnPropertyChangedCallback loadingCallback;

    /**
     * Always consumes the back key; onSearchListener is assigned in onViewCreated, so this relies
     * on the view having been created.
     */
    @Override
    public boolean onBackPressed() {
        onSearchListener.onQuitSearch();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, container, false);
        // searchMode and searchOnly configure the adapter and view model for search before the
        // view is bound in onViewCreated.
        adapter = new FileListAdapter(getContext()).searchMode();
        fileAllViewModel = ViewModelProviders.of(this).get(FileAllViewModel.class).searchOnly();
        mBinding.getRoot().setClickable(true);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the callback added in onViewCreated; the view model outlives the view, so a left
        // callback would keep touching a destroyed binding.
        fileAllViewModel.uiLoadingFlag.removeOnPropertyChangedCallback(loadingCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    /**
     * Quitting search on a page switch also pops this fragment; the null check covers a switch
     * before onViewCreated.
     */
    @Override
    public void onSwitchPage() {
        if (onSearchListener != null) {
            onSearchListener.onQuitSearch();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MiniSearchValueAnimatorHelper.onViewCreated(mBinding);

        mBinding.setAdapter(adapter);

        onSearchListener = new DeskSearchActionBarViewModel.AbstractSimpleMiniPadOnSearchListener() {
            @Override
            public void onQuitSearch() {
                super.onQuitSearch();
                //输入一些文字后，把文字清理掉
                mBinding.searchAction.searchText.setQuery("", false);
                mBinding.searchAction.searchText.clearFocus();
                if (getFragmentManager() == null)
                    return;
                getFragmentManager().popBackStack();
            }

            @Override
            public void onSearch(String searchTxt) {
                fileAllViewModel.doSearch(searchTxt);
            }
        };
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        DeskSearchActionBarViewModel searchViewModel = ViewModelProviders.of(this).get(DeskSearchActionBarViewModel.class).setOnSearchListener(onSearchListener);
        mBinding.setSearchBarViewModel(searchViewModel);

        mBinding.searchAction.searchText.setQueryHint(getString(R.string.yozo_ui_file_search_local));
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            return true;
        });
        // Focuses the search box each time the selected page name equals
        // FileOpenInfoFragmentHost's class name.
        AppLiveDataManager.getInstance().onPageSelected.observe(this, s -> {
            if (s.equals(FileOpenInfoFragmentHost.class.getName())) {
                mBinding.searchAction.searchText.requestFocus();
            }
        });
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForSearch());

        adapter.registerLiveData(fileAllViewModel.listLiveData, this);
        fileAllViewModel.listLiveData.observe(this, fileEntries -> {
            // The empty view shows only for an empty result with search text present. An empty
            // list with no text hides both the hint and the list; any results show the list.
            if (fileEntries.isEmpty()) {
                //有搜索文字但没有结果时，显示没有搜索结果提示
                if(!TextUtils.isEmpty(fileAllViewModel.searchContent.get())){
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                }else
                    mBinding.emptyView.setVisibility(View.GONE);
            } else {
                mBinding.emptyView.setVisibility(View.GONE);
            }
            if (fileEntries.isEmpty()) {
                mBinding.listView.setVisibility(View.GONE);
            } else {
                mBinding.listView.setVisibility(View.VISIBLE);
            }
        });
        // Pull-to-refresh reloads the list; the spinner is stopped by the loading callback once
        // uiLoadingFlag turns false.
        mBinding.srl.setOnRefreshListener(refreshLayout -> fileAllViewModel.refreshListLiveData());
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        fileAllViewModel.uiLoadingFlag.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Loading hides the list (INVISIBLE), disables item clicks and clears the adapter
                // so stale rows can't be tapped. Finishing restores both and ends any active
                // refresh at once.
                if(fileAllViewModel.uiLoadingFlag.get()){
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                    adapter.clearList();
                }else{
                    mBinding.listView.setVisibility(View.VISIBLE);
                    adapter.getOnItemClickListener().setEnable(true);
                    if(mBinding.srl.isRefreshing()){
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });
    }

}
