/*
 * Shows a single feedback history item. load() puts the item into the Intent as an extra under
 * "edn_fb_history_item". onCreate reads it back under the same key, binds FbHistoryDetailVM to the
 * layout and hands the item to loadFbItem.
 */
package com.syrotro.office.phone.ui.page.feedback.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityFbHistoryDetailBinding;
import com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM;
import com.syrotro.utils.ActivityStatusBarUtil;

/**
 * 工单详情
 */
public class FbHistoryDetailActivity extends BaseActivity {
    public static void load(Context context, FbHistoryItem item) {
        Intent intent = new Intent(context, FbHistoryDetailActivity.class);
        // The key must match the one read in onCreate. The cast there to a Serializable extra
        // requires FbHistoryItem to travel as Serializable.
        intent.putExtra("edn_fb_history_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFbHistoryDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_fb_history_detail);
        FbHistoryDetailVM viewModel = ViewModelProviders.of(this).get(FbHistoryDetailVM.class);
        binding.setVm(viewModel);
        ActivityStatusBarUtil.setupStatusBarStyle2(this,R.id.cl_top_module_container);
        // If the activity is started without this extra, fbItem is null and is passed to
        // loadFbItem as is.
        FbHistoryItem fbItem = (FbHistoryItem) getIntent().getSerializableExtra("edn_fb_history_item");
        viewModel.loadFbItem(fbItem);
    }
}
