/*
 * Shows the email address passed in the intent's "email" extra and opens EmailBindingActivity when
 * the exchange view is tapped.
 */
package com.syrotro.office.phone.ui.page.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityEmailInfoBinding;

public class EmailInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEmailInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_email_info);
        binding.tvMail.setText(getIntent().getStringExtra("email"));
        binding.exchange.setOnClickListener(view -> {
            // When BlockUtil reports the view as blocked, the tap returns early and no binding
            // screen is started.
            if (BlockUtil.isBlocked(view)) return;
            startActivity(new Intent(this, EmailBindingActivity.class));
        });
    }
}
