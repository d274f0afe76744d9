/*
 * Builds a search screen from a data-bound layout, using a search-mode file list adapter, a search
 * bar view model and a vertical list view. Quitting the search, from the bar or from the search
 * text's close button, finishes the activity. A submitted query only shows a long toast and never
 * reaches the adapter. Pull-to-refresh and load-more are both turned off, and the refresh
 * container is hidden.
 */
package com.syrotro.office.desk.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiActivitySearchCenterBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.utils.ToastUtil;

public class DeskSearchCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeskYozoUiActivitySearchCenterBinding binding =
                DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_activity_search_center);
        //new adapter
        FileListAdapter adapter = new FileListAdapter(this).searchMode();
        DeskSearchActionBarViewModel.OnSearchListener onSearchListener = new DeskSearchActionBarViewModel.OnSearchListener() {

            @Override
            public void onQuitSearch() {
                finish();
            }

            @Override
            public void onSearch(String toSearch) {
                ToastUtil.showLong("search:" + toSearch);
            }
        };
        // Returning true tells the SearchView the close event is handled, so its default clearing
        // is skipped and the activity finishes instead.
        binding.searchAction.searchText.setOnCloseListener(() -> {
            onSearchListener.onQuitSearch();
            return true;
        });
        binding.searchAction.searchText
                .setQueryHint(getString(R.string.yozo_ui_search_blank));
        binding.setAdapter(adapter);
        // The view model is scoped to this activity, but its listener is set again on each
        // onCreate, so it always points at the current activity's callbacks.
        binding.setSearchBarViewModel(ViewModelProviders.of(this).get(DeskSearchActionBarViewModel.class)
                .setOnSearchListener(onSearchListener));
        binding.srl.setEnableLoadMore(false);
        binding.srl.setEnableRefresh(false);
        binding.listView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        binding.srl.setVisibility(View.GONE);
    }
}
