/*
 * Screen that lists past conversion results. ConvertHistoryViewModel is asked to refresh its list
 * LiveData. The activity then observes that list to toggle the empty view, and the FileListAdapter
 * in history mode registers on the same LiveData to fill its rows. Item taps go to the
 * convert-specific listener from FileClickListenerProvider.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ConvertHistoryViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiConvertHistoryBinding;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.utils.ActivityStatusBarUtil;

public class ConvertHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final YozoUiConvertHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_convert_history);
        ActivityStatusBarUtil.setupStatusBarStyle2(this,R.id.ll_title_container);
        final ConvertHistoryViewModel model = ViewModelProviders.of(this).get(ConvertHistoryViewModel.class);

        final FileListAdapter adapter = new FileListAdapter(this).convertHistoryListMode();
        // The refresh is requested before the observers are attached; LiveData still delivers the
        // latest value to each observer once it becomes active.
        model.refreshListLiveData();
        model.listLiveData.observe(this, fileModels -> {
            binding.emptyView.setVisibility(fileModels.isEmpty() ? View.VISIBLE : View.GONE);
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        binding.listView.setAdapter(adapter);



        binding.ivBack.setOnClickListener(v -> finish());


        // Publishes this screen's class name on the app-wide onPageSelected LiveData, so any other
        // observers can tell that this page is showing.
        AppLiveDataManager.getInstance().onPageSelected.setValue(ConvertHistoryActivity.class.getName());
        adapter.registerLiveData(model.listLiveData,this);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForConvert());
    }
}
