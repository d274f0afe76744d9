/*
 * Runs the page where the user asks for a code to be sent to an address and then confirms it.
 * onCreate wires the code field, the two buttons and the view model's result streams. The view
 * model makes the requests and answers through sendEmailCodeSuccess, sendEmailCodeError,
 * inputEmailCodeError and modifySuccess. The countDown runnable redraws the send button each
 * second from state kept by CountDownUtil, so a running wait carries over when the page is opened
 * again. A confirmed address is written to preferences and to the cached login data before the
 * page closes.
 */
package com.syrotro.office.phone.ui.page.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.EditMailViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityEmailBindingBinding;

/**
 * Binds a new e-mail address to the account: the address, a code sent to it, then confirm. Works
 * like ChangeEmailDialog, as a page of its own (opened from EmailInfoActivity).
 */
public class EmailBindingActivity extends BaseActivity {
    private ActivityEmailBindingBinding binding;
    private EditMailViewModel viewModel;
    /**
     * Bound to the main looper so countDown always changes the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the seconds left until a new code may be asked for, once a second. */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (CountDownUtil.needShow()) {
                binding.verifyCodeTv.setEnabled(false);
                binding.verifyCodeTv.setText(getString(R.string.yozo_ui_send_percentage, CountDownUtil.peekUnFinishedSeconds()));
                // Reposts itself, so a single post keeps ticking until needShow turns false, and
                // the button stays disabled meanwhile.
                handler.postDelayed(this, 1000);
            } else {
                // The wait is over, so the button is enabled again with the ask-again text.
                binding.verifyCodeTv.setEnabled(true);
                binding.verifyCodeTv.setText(R.string.yozo_ui_reobtain_vertify_code);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_binding);
        viewModel = ViewModelProviders.of(this).get(EditMailViewModel.class);
        binding.setViewModel(viewModel);
        binding.toolbar.setOnBackClick(v -> finish());

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the field after every edit, deletions included, so emailCodeContent
                // never lags behind the visible text.
                viewModel.emailCodeContent.set(s.toString());
            }
        });
        binding.verifyCodeTv.setOnClickListener(v -> {
            // Returns without a request when BlockUtil reports the view as blocked.
            if (BlockUtil.isBlocked(v)) return;
            viewModel.getVerifyCode();
        });
        binding.exchange.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) return;
            viewModel.modify();
        });

        viewModel.sendEmailCodeSuccess.observe(this, date -> {
            // Removing first keeps a single tick chain; two chains would each repost, and the
            // label would step twice a second.
            handler.removeCallbacks(countDown);
            handler.post(countDown);
        });
        viewModel.sendEmailCodeError.observe(this, throwable -> {
            ToastUtil.showShort(getString(R.string.yozo_ui_operatio_fail, throwable.getMessage()));
            // Stops any running wait and resets the button, so a new code can be asked for at
            // once.
            handler.removeCallbacks(countDown);
            binding.verifyCodeTv.setEnabled(true);
            binding.verifyCodeTv.setText(R.string.yozo_ui_get_code);
        });
        viewModel.inputEmailCodeError.observe(this, throwable -> ToastUtil.showShort(throwable.getMessage()));
        viewModel.modifySuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Steps in order: save the address under the mail key, log the event, show a
                // toast, update the cached login, post the login task, then close the page.
                SharedPreferencesUtil.getInstance(IOModule.getContext()).putSP("mail", viewModel.emailContent.get());
                WriteActionLog.onEvent(EmailBindingActivity.this, "HOME_MODIFY_EMAIL");
                ToastUtil.showShort(R.string.yozo_ui_bind_success);
                LoginResp value = AppInfoManager.getInstance().loginData.getValue();
                // With no cached login there is nothing to update.
                if (value != null) {
                    value.setEmail(viewModel.emailContent.get());
                    // Setting the same object again notifies loginData observers, which would not
                    // see an in-place change.
                    AppInfoManager.getInstance().loginData.setValue(value);
                }
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
                finish();
            }
        });
        // Resumes a wait that started earlier, for example before the page was reopened.
        if (CountDownUtil.needShow()) {
            handler.post(countDown);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so that countDown never runs against the binding of this destroyed
        // page.
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
