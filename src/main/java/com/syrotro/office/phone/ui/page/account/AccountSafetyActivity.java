/*
 * Watches the shared login data. Each value refills the phone, e-mail, WeChat and DingTalk rows,
 * and a null value closes the page. Tapping the e-mail row reads the login data again and either
 * opens binding or shows the address; the WeChat and DingTalk rows hand off to AuthSdk. Whether
 * those two services are bound is decided by matching names in the account's bind list.
 */
package com.syrotro.office.phone.ui.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.home.AuthSdk;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityAccountSafetyBinding;

import java.util.List;
import java.util.Locale;

/**
 * Account and security: the phone number the account is registered with, the bound e-mail
 * (tap: show it, or bind one) and whether WeChat and DingTalk are bound (tap: their sign-in).
 * The page closes when the user is logged out.
 */
public class AccountSafetyActivity extends BaseActivity {
    private ActivityAccountSafetyBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_safety);
        binding.toolbar.setOnBackClick(v -> finish());

        // This activity is the lifecycle owner, so updates stop when it is destroyed, and the
        // latest value is delivered once it starts.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            if (loginResp == null) {
                finish();
                return;
            }
            show(loginResp);
        });

        binding.tvMail.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) return;
            LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
            // Read at tap time rather than kept from show, so the choice follows the latest login
            // data.
            String email = loginResp == null ? null : loginResp.getEmail();
            if (TextUtils.isEmpty(email)) {
                startActivity(new Intent(this, EmailBindingActivity.class));
            } else {
                startActivity(new Intent(this, EmailInfoActivity.class).putExtra("email", email));
            }
        });
        binding.tvWechat.setOnClickListener(v -> AuthSdk.authToWeiXin(this));
        binding.tvDing.setOnClickListener(v -> AuthSdk.authToDingDing(this));
    }

    private void show(LoginResp loginResp) {
        String phone = loginResp.getPhone();
        // Only an 11-character number is masked, keeping the first 3 and last 4 characters:
        // 13812345678 becomes 138****5678. Numbers of any other length are shown whole.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        // An empty or missing number shows the not-bound text.
        binding.tvPhone.setText(TextUtils.isEmpty(phone) ? getString(R.string.phone_ui_not_bound) : phone);
        binding.tvMail.setText(TextUtils.isEmpty(loginResp.getEmail()) ? getString(R.string.phone_ui_not_bound) : loginResp.getEmail());
        // Either name counts as a match, so an entry such as "WeiXin_open" matches "weixin" once
        // it is lower-cased.
        binding.tvWechat.setText(isBound(loginResp.getBinds(), "wechat", "weixin") ? R.string.phone_ui_bound : R.string.phone_ui_not_bound);
        binding.tvDing.setText(isBound(loginResp.getBinds(), "dingtalk", "ding") ? R.string.phone_ui_bound : R.string.phone_ui_not_bound);
    }

    /** Whether the account's bind list names the service under one of the given names. */
    private static boolean isBound(List<String> binds, String... names) {
        if (binds == null) {
            return false;
        }
        for (String bind : binds) {
            // A null entry is skipped instead of ending the check.
            if (bind == null) {
                continue;
            }
            // Locale.ROOT makes lower-casing independent of the device language. Matching is by
            // substring, so "ding" also matches any entry containing "dingtalk".
            String value = bind.toLowerCase(Locale.ROOT);
            for (String name : names) {
                if (value.contains(name)) {
                    return true;
                }
            }
        }
        // A null list, an empty list or no matching entry all count as not bound.
        return false;
    }
}
