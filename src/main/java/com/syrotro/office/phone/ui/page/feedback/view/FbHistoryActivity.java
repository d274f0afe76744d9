/*
 * Shows the list of past feedback. onCreate binds FbHistoryVM to the layout and passes each
 * PagedList emitted by histories to the view model's adapter. A tap on an item opens
 * FbHistoryDetailActivity for that item. The swipe-refresh indicator follows refreshState.
 * showHistory() is called last, after all observers and listeners are registered.
 */
package com.syrotro.office.phone.ui.page.feedback.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.model.NetworkState;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityFeedbackHistoryBinding;
import com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryVM;
import com.syrotro.utils.ActivityStatusBarUtil;

/**
 * 历史反馈列表
 */
public class FbHistoryActivity extends AppCompatActivity {
    private FbHistoryVM viewModel;

    public static void load(Context context) {
        context.startActivity(new Intent(context, FbHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_history);
        // Needed so that LiveData used by the layout's bindings updates the views.
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this).get(FbHistoryVM.class);
        binding.setVm(viewModel);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.cl_top_module_container);

        binding.srl.setOnRefreshListener(() -> viewModel.refresh());
        viewModel.histories.observe(this, fbHistoryItems -> viewModel.adapter.submitList(fbHistoryItems));
        viewModel.adapter.onItemClickListener = (position, fbItem) -> FbHistoryDetailActivity.load(this, fbItem);

        // The indicator shows only while the state is LOADING; LOADED or FAILED both hide it.
        viewModel.refreshState.observe(this, networkState -> binding.srl.setRefreshing(networkState == NetworkState.LOADING));
        viewModel.showHistory();

    }
}
