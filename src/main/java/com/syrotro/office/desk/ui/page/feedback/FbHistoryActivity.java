/*
 * Shows the paged feedback history list. The view model's paged list feeds the adapter, a
 * pull-to-refresh reloads the current listing, and the listing's network state drives the spinner.
 * Tapping an item serializes it into the detail screen, using the mini variant on mini pads.
 * Loading starts only when showHistory runs at the end of onCreate, after the observers are in
 * place.
 */
package com.syrotro.office.desk.ui.page.feedback;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.io.model.NetworkState;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskLayoutFeedbackHistoryBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;

public class FbHistoryActivity extends BaseActivity {

    private FbHistoryVM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final DeskLayoutFeedbackHistoryBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.desk_layout_feedback_history);
        dataBinding.setLifecycleOwner(this);

        viewModel = ViewModelProviders.of(this).get(FbHistoryVM.class);
        dataBinding.setVm(viewModel);
        dataBinding.setTitleBarListener(TitleBar.Builder.build(this));

        // Relies on the listing that showHistory creates below; refresh() throws if no listing
        // exists yet.
        dataBinding.srl.setOnRefreshListener(() -> {
            viewModel.refresh();
        });

        viewModel.histories.observe(this, list -> viewModel.adapter.submitList(list));

        viewModel.adapter.onItemClickListener = (view, item) -> {
            final Intent intent = new Intent(this, DeviceInfo.isMiniPad() ? FbHistoryDetailActivityMini.class : FbHistoryDetailActivity.class);
            intent.putExtra("edn_fb_history_item", item);
            startActivity(intent);
        };

        // Only LOADING shows the spinner; every other state hides it.
        viewModel.refreshState.observe(this, networkState -> dataBinding.srl.setRefreshing(networkState == NetworkState.LOADING));

        viewModel.showHistory();
    }
}
