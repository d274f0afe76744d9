/*
 * Displays one feedback history entry: it reads the item that the history list put into the
 * launching intent and hands it to the detail view model that the layout binds to.
 */
package com.syrotro.office.desk.ui.page.feedback;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskLayoutFbHistoryDetailBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FbHistoryDetailVM;
import com.syrotro.office.home.vm.TitleBar;

public class FbHistoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeskLayoutFbHistoryDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.desk_layout_fb_history_detail);
        final FbHistoryDetailVM viewModel = ViewModelProviders.of(this).get(FbHistoryDetailVM.class);

        binding.setVm(viewModel);

        binding.setTitleBarListener(TitleBar.Builder.build(this));

        // The key must match the one FbHistoryActivity writes; if the extra is absent this yields
        // null, and null is passed to loadFbItem.
        final FbHistoryItem historyItem = (FbHistoryItem) getIntent().getSerializableExtra("edn_fb_history_item");

        viewModel.loadFbItem(historyItem);
    }
}
