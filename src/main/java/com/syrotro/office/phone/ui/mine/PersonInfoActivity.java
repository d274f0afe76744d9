/*
 * Binds the edit view model to the page and watches the shared login data. Each new value refills
 * the view model and the gender and birthday rows, and a null value closes the page. Row taps open
 * the name dialog, the e-mail dialog or e-mail details, the log-out dialog, or the delete-account
 * page. Each tap is skipped when BlockUtil.isBlocked returns true for the view.
 */
package com.syrotro.office.phone.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.EditMineViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiMyinfochangeActivityBinding;
import com.syrotro.office.phone.ui.dialog.ChangeEmailDialog;
import com.syrotro.office.phone.ui.dialog.ChangeNameDialog;
import com.syrotro.office.phone.ui.dialog.LoginOutDialog;
import com.syrotro.office.phone.ui.page.account.EmailInfoActivity;

/**
 * The logged-in user's details: name (changed through ChangeNameDialog), account phone, gender,
 * birthday and e-mail (shown, or bound through ChangeEmailDialog), plus log out and delete account.
 * The page closes when the user is logged out.
 */
public class PersonInfoActivity extends BaseActivity {
    private YozoUiMyinfochangeActivityBinding binding;
    private EditMineViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_myinfochange_activity);
        viewModel = ViewModelProviders.of(this).get(EditMineViewModel.class);
        binding.setViewModel(viewModel);
        binding.toolbar.setOnBackClick(v -> finish());

        // This activity is the lifecycle owner, so updates stop when it is destroyed, and the
        // current value is delivered once it starts.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            if (loginResp == null) {
                finish();
                return;
            }
            show(loginResp);
        });

        binding.rlMyinfoName.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) return;
            new ChangeNameDialog().show(getSupportFragmentManager(), ChangeNameDialog.class.getName());
        });
        binding.rlMyinfoEmail.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) return;
            // The login data is read again at tap time rather than kept from show, so an address
            // bound in the meantime is taken into account.
            LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
            String email = loginResp == null ? null : loginResp.getEmail();
            // An empty or missing address opens the bind dialog. Otherwise the address goes to
            // EmailInfoActivity under the key "email".
            if (TextUtils.isEmpty(email)) {
                new ChangeEmailDialog().show(getSupportFragmentManager(), ChangeEmailDialog.class.getName());
            } else {
                startActivity(new Intent(this, EmailInfoActivity.class).putExtra("email", email));
            }
        });
        binding.viewLoginOut.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) return;
            new LoginOutDialog(this).show();
        });
        binding.delete.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) return;
            startActivity(new Intent(this, DeleteAccountActivity.class));
        });
    }

    private void show(LoginResp loginResp) {
        // The view model gets the new value first; gender and birthday are then set directly on
        // their views.
        viewModel.init(loginResp);
        binding.tvMyinfoGender.setText(genderText(loginResp.getSex()));
        // An empty or missing birthday shows "-".
        binding.tvMyinfoBirthday.setText(TextUtils.isEmpty(loginResp.getBirthday()) ? "-" : loginResp.getBirthday());
    }

    /** The account's sex field as shown: male, female, or "-" when not set. */
    private String genderText(String sex) {
        if (TextUtils.isEmpty(sex)) {
            return "-";
        }
        // Lower-cased before matching, so "M", "Male" and "1" all show the male text and "F" shows
        // the female text. An unknown value such as "x" is shown as it is.
        switch (sex.toLowerCase()) {
            case "1":
            case "m":
            case "male":
                return getString(R.string.phone_ui_gender_male);
            case "2":
            case "f":
            case "female":
                return getString(R.string.phone_ui_gender_female);
            default:
                return sex;
        }
    }
}
