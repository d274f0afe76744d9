/*
 * Shows the list of past conversions. The view model is told to refresh its list LiveData, and
 * that same LiveData feeds two observers: one here shows the empty view whenever the list is
 * empty, and one registered through the adapter, with this activity as lifecycle owner, fills the
 * rows. Item clicks use the listener that FileClickListenerProvider supplies for converted files.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertHistoryBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ConvertHistoryViewModel;
import com.syrotro.office.home.vm.TitleBar;

public class ConvertHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeskYozoUiConvertHistoryBinding binding =
                DataBindingUtil.setContentView(ConvertHistoryActivity.this, R.layout.desk_yozo_ui_convert_history);
        binding.setTitleBarListener(TitleBar.Builder.build(this));

        ConvertHistoryViewModel viewModel = ViewModelProviders.of(this).get(ConvertHistoryViewModel.class);
        FileListAdapter adapter = new FileListAdapter(this).convertHistoryListMode();
        viewModel.refreshListLiveData();
        viewModel.listLiveData.observe(this, list -> {
            // An empty list shows the placeholder view, and any other list hides it with GONE so
            // it takes up no space.
            binding.emptyView.setVisibility(list.isEmpty()? View.VISIBLE: View.GONE);
        });

        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);

        adapter.registerLiveData(viewModel.listLiveData, ConvertHistoryActivity.this);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForConvert());
    }
}
