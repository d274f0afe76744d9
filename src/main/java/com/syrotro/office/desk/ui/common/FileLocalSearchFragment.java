/*
 * Search page for local files. It reads a file type from its arguments, sets it on a search-only
 * FileAllViewModel, and sends submitted queries to doSearch. Results flow from listLiveData into a
 * search-mode adapter and also drive the empty view and the list's visibility. Back press, the
 * search view's close button and a page switch all quit the same way: they clear the query and pop
 * the back stack. The loading flag hides and clears the list during a load, then ends any refresh
 * or load-more in progress.
 */
package com.syrotro.office.desk.ui.common;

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

public class FileLocalSearchFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    private DeskYozoUiFragmentSearchListBinding mBinding;
    private FileAllViewModel viewModel;
    private FileListAdapter adapter = null;
    /**
     * Set in onViewCreated and shared by back press, the close button and page switching, so all
     * three quit search the same way.
     */
    private DeskSearchActionBarViewModel.OnSearchListener onSearchListener;


    /**
     * Always consumes the back press, because quitting pops this fragment rather than leaving back
     * to the host.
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
        adapter = new FileListAdapter(getContext()).searchMode();
        viewModel = ViewModelProviders.of(this).get(FileAllViewModel.class).searchOnly();
        // 默认搜索类型为 4（全部本地文件）
        int type = 4;
        if (getArguments() != null) {
            // The key is FileType's class name, and a missing key keeps the default of 4.
            type = getArguments().getInt(FileType.class.getName(), 4);
        }
        // The callback is added before the set call below, so setting the initial type runs
        // selectChanged.
        viewModel.selectType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.selectChanged();
            }
        });

        viewModel.selectType.set(type);

        // A clickable root consumes touches so they do not fall through to views beneath this
        // fragment.
        mBinding.getRoot().setClickable(true);
        // 注册 切换页面时退出搜索的回调
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        return mBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the manager stops calling this fragment
        // once it is destroyed.
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    @Override
    public void onSwitchPage() {
        // The listener is null until onViewCreated, so a page switch before then does nothing.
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
                // Passing false clears the text without submitting it. Focus is dropped before the
                // fragment is popped.
                mBinding.searchAction.searchText.setQuery("", false);
                mBinding.searchAction.searchText.clearFocus();
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onSearch(String toSearch) {
                viewModel.doSearch(toSearch);
            }
        };

        DeskSearchActionBarViewModel searchBarViewModel = ViewModelProviders.of(this)
                .get(DeskSearchActionBarViewModel.class)
                .setOnSearchListener(onSearchListener);
        // 绑定viewModel
        mBinding.setSearchBarViewModel(searchBarViewModel);
        mBinding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            return true;
        });

        // Maps the type to a query hint: 1 for doc, 2 for xls, 3 for ppt, 5 for pdf and 6 for txt.
        // Type 4 and any other value use the local-files hint.
        switch (viewModel.selectType.get()) {
            case 1:
                mBinding.searchAction.searchText
                        .setQueryHint(getString(R.string.yozo_ui_file_search_doc));
                break;
            case 2:
                mBinding.searchAction.searchText
                        .setQueryHint(getString(R.string.yozo_ui_file_search_xls));
                break;
            case 3:
                mBinding.searchAction.searchText
                        .setQueryHint(getString(R.string.yozo_ui_file_search_ppt));
                break;
            case 5:
                mBinding.searchAction.searchText
                        .setQueryHint(getString(R.string.yozo_ui_file_search_pdf));
                break;
            case 6:
                mBinding.searchAction.searchText
                        .setQueryHint(getString(R.string.yozo_ui_file_search_txt));
                break;
            default:
                mBinding.searchAction.searchText
                        .setQueryHint(getString(R.string.yozo_ui_file_search_local));
                break;
        }

        // Refocuses the search text only when the selected page's name equals
        // FileCloudFragmentHost's class name.
        AppLiveDataManager.getInstance().onPageSelected.observe(this, s -> {
            if (s.equals(FileCloudFragmentHost.class.getName())) {
                mBinding.searchAction.searchText.requestFocus();
            }
        });
        //配置搜索 adapter
        mBinding.setAdapter(adapter);

        // Item clicks use the provider's search variant, not the multi-select one used on list
        // pages.
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForSearch());

        adapter.registerLiveData(viewModel.listLiveData, this);

        // For example, no results for the query "abc" show the empty view, while no results with
        // an empty query show neither the empty view nor the list.
        viewModel.listLiveData.observe(this, fileClasses -> {
            //显示数据为空且搜索关键字不为空时，显示空页面
            if (fileClasses.isEmpty() && !TextUtils.isEmpty(viewModel.searchContent.get())) {
                mBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyView.setVisibility(View.GONE);
            }
            //展示为空时 recyclerView 不占用视图
            if (fileClasses.isEmpty()) {
                mBinding.listView.setVisibility(View.GONE);
            } else {
                mBinding.listView.setVisibility(View.VISIBLE);
            }

        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        // 注册刷新事件
        mBinding.srl.setOnRefreshListener((RefreshLayout refreshLayout) -> viewModel.refreshListLiveData());
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // While loading, the list stays in layout as INVISIBLE, is cleared, and ignores
                // clicks. After loading, clicks are enabled again and finishLoadMore() and finishRefresh(0) run only when
                // isLoading() and isRefreshing() report true.
                if (viewModel.uiLoadingFlag.get()) {
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                    // Clearing drops the previous results so they are not shown when the list
                    // becomes visible again.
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
