/*
 * Shows a vertical list of benefit entries loaded through BenefitsUtil and opens an entry's target
 * URL with an ACTION_VIEW intent when it is tapped. onCreate inflates the layout and runs
 * initView, which registers this activity as both the data listener and the adapter's click
 * listener. onCreate then builds a BenefitsUtil with that listener and calls initData. Results
 * come back through getMessage, which switches between the list and the error panel. initView has
 * to run before BenefitsUtil is built, because benefitsMessageListener is only assigned inside
 * initView.
 */
package com.syrotro.office.phone.ui.page.benefits;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.WriteActionLog;
import com.syrotro.io.model.benefits.BenefitsModel;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiBenefitsInfoBinding;
import com.syrotro.office.phone.ui.page.benefits.Interface.GetBenefitsMessageListener;
import com.syrotro.office.phone.ui.page.benefits.Interface.OnBenfitsItemClickLitener;
import com.syrotro.utils.ActivityStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BenefitsListActivity extends BaseActivity implements GetBenefitsMessageListener, OnBenfitsItemClickLitener {
    YozoUiBenefitsInfoBinding mBinding;
    BenfitsAdapter benfitsAdapter;
    List<BenefitsModel> benefitsModels = new ArrayList<>();

    private void initView() {
        // Assigns benefitsMessageListener; without this call onCreate would hand BenefitsUtil a
        // null listener and no results would ever arrive.
        setGetBenefitsMessageListener(this);
        // The adapter starts on the empty field list, so the RecyclerView shows nothing until
        // getMessage supplies data.
        benfitsAdapter = new BenfitsAdapter(this, benefitsModels);
        benfitsAdapter.setOnBenfitsItemClickLitener(this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.list.setAdapter(benfitsAdapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void getMessage(List<BenefitsModel> benefitsModels) {
        // BenefitsUtil sends null after a network error or a parse exception. It sends an empty
        // list when no entry passed its filters. Both cases show the error panel and leave the
        // adapter's previous list in place.
        if (benefitsModels == null || benefitsModels.size() == 0) {
            mBinding.list.setVisibility(View.GONE);
            mBinding.rlError.setVisibility(View.VISIBLE);
        } else {
            mBinding.list.setVisibility(View.VISIBLE);
            mBinding.rlError.setVisibility(View.GONE);
            // The field and the adapter end up sharing the delivered list by reference.
            this.benefitsModels = benefitsModels;
            benfitsAdapter.setBenfitsModels(this.benefitsModels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_benefits_info);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        initView();
        // Passes the listener that initView set, so results from initData come back to getMessage
        // here.
        BenefitsUtil benefitsUtil = new BenefitsUtil(benefitsMessageListener);
        benefitsUtil.initData();
    }

    GetBenefitsMessageListener benefitsMessageListener;

    @Override
    public void onItemClick(BenefitsModel model, int position) {
        // A fresh BenefitsUtil is built for each tap, and only its statistics call is used, so the
        // listener passed in plays no part here.
        BenefitsUtil benefitsUtil = new BenefitsUtil(benefitsMessageListener);
        benefitsUtil.addClickStatistics(model);
        WriteActionLog.onEvent(this, "HOME_MY_BENIFITS");

        // The URI comes from the entry's targetUrl, which BenefitsUtil reads from the customData
        // field of the server response.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(model.getTargetUrl());
        intent.setData(content_url);
        startActivity(intent);
    }

    public void setGetBenefitsMessageListener(GetBenefitsMessageListener getBenefitsMessageListener) {
        this.benefitsMessageListener = getBenefitsMessageListener;
    }

}
