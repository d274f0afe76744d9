/*
 * Registration screen that binds UserRegisterViewModel and a Navigation click handler into the
 * layout, then reacts to the view model's LiveData for the register result, SMS code result,
 * privacy prompt and figure-code reset. The verification-code button runs a countdown: a
 * successful SMS request starts the LoadTimeTaskUtils task with runnable, which relabels the
 * button from CountDownUtil until the countdown ends and then restores it. A wait dialog follows
 * the app-wide async-task LiveData, but only for register tasks. The activity finishes with
 * RESULT_OK after a successful registration and with RESULT_CANCELED when the user goes back to
 * login.
 */
package com.syrotro.office.desk.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginRegisterBinding;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivity;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivityMini;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.ui.R;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.vm.UserRegisterViewModel;
import com.syrotro.ui.widget.WaitShowDialog;

public class RegisterAccountActivity extends BaseActivity {
    private DeskYozoUiLoginRegisterBinding mBinding;
    private UserRegisterViewModel viewModel;
    WaitShowDialog waitShowDialog;

    /**
     * Called by LoadTimeTaskUtils, so the view work is posted with runOnUiThread. The label is
     * refreshed first, and only after that the task is stopped and the button reset, once
     * CountDownUtil.needShow() turns false.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
                if (!CountDownUtil.needShow()) {
                    LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
                    verifyCodeShowingEnd();
                }
            });
        }
    };

    /**
     * The dialog exists only after a register task has started, and this is also reached from
     * onDestroy, so both null and not-showing are skipped.
     */
    private void dismissWaitDialog() {
        if (waitShowDialog != null && waitShowDialog.isShowing()) {
            waitShowDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismissWaitDialog acts on the
     * latest one.
     */
    private void showWaitDialog() {
        waitShowDialog = new WaitShowDialog(this,
                R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request));
        waitShowDialog.show();
    }

    /**
     * Handlers bound to the layout through setNav; getContext resolves to the outer activity for
     * building intents.
     */
    public class Navigation {
        private Context getContext() {
            return RegisterAccountActivity.this;
        }

        /**
         * 获取验证码
         */
        public void getVerifyCode() {
            // The result arrives later through the getSmsCodeSuccess or getSmsCodeError observers
            // set in onCreate, not as a return value.
            InputUtil.hideInput(RegisterAccountActivity.this, getCurrentFocus());
            viewModel.getVerifyCode();

        }

        /**
         * 登录
         */
        public void loginPage() {
            // The same BlockUtil guard opens privacyStatement and serviceStatement, but
            // getVerifyCode has none.
            if (BlockUtil.isBlocked(this)) {
                return;
            }
            InputUtil.hideInput(RegisterAccountActivity.this, getCurrentFocus());
            // RESULT_CANCELED tells the caller no account was created, in contrast to RESULT_OK in
            // the success observer.
            setResult(RESULT_CANCELED);
            finish();
        }

        /**
         * 隐私声明
         */
        public void privacyStatement() {
            if (BlockUtil.isBlocked(this)) {
                return;
            }
            InputUtil.hideInput(RegisterAccountActivity.this, getCurrentFocus());
            // Both statement handlers open the same activity class (the mini variant when
            // DeviceInfo.isMiniPad() is true) and differ only in the isPrivacy extra: true here,
            // false in serviceStatement.
            Intent intent = new Intent(getContext(), DeviceInfo.isMiniPad() ?PrivacyStatementActivityMini.class:PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", true);
            startActivity(intent);
        }

        /**
         * 服务声明
         */
        public void serviceStatement() {
            if (BlockUtil.isBlocked(this)) {
                return;
            }
            InputUtil.hideInput(RegisterAccountActivity.this, getCurrentFocus());
            Intent intent = new Intent(getContext(), DeviceInfo.isMiniPad() ?PrivacyStatementActivityMini.class:PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", false);
            startActivity(intent);
        }
    }

    /**
     * Failure state: the button is enabled again with the initial get-code label at 14sp so the
     * user can retry.
     */
    private void verifyCodeFail() {
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(14f);
        mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.desk.R.string.yozo_ui_get_code));
    }


    /**
     * 验证码显示中
     */
    final void verifyCodeShowing(long peekUnFinishedSeconds) {
        // Disabled while counting down so no second request can start; the remaining seconds are
        // formatted into yozo_ui_send_percentage.
        mBinding.btnVerifyCode.setEnabled(false);
        mBinding.btnVerifyCode.setTextSize(14f);
        mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.desk.R.string.yozo_ui_send_percentage, peekUnFinishedSeconds));
    }

    /**
     * 验证码显示完毕
     */

    final void verifyCodeShowingEnd() {
        // End state uses a smaller 11sp text for the re-obtain label, unlike the 14sp of the other
        // two states.
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(11f);
        mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.desk.R.string.yozo_ui_reobtain_vertify_code));
    }

    @Override
    public void onBackPressed() {
        // The view model gets the back press first; true means it handled it and the activity
        // stays open.
        if (viewModel.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before binding so setVm receives the instance that the observers below also
        // use.
        viewModel = ViewModelProviders.of(this).get(UserRegisterViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, com.syrotro.office.desk.R.layout.desk_yozo_ui_login_register);
        mBinding.setVm(viewModel);
        mBinding.setNav(new Navigation());
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        // Only hands runnable to LoadTimeTaskUtils; the countdown itself starts in the
        // getSmsCodeSuccess observer through startLoadTimeTask.
        LoadTimeTaskUtils.getInstance(waitShowDialog).initData(runnable);

        // This LiveData is app-wide and carries other task types; only register tasks matter,
        // executing shows the dialog and any other state dismisses it.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.register) {
                if (asynTaskInfo.isExecuting()) {
                    showWaitDialog();
                } else {
                    dismissWaitDialog();
                }
            }
        });


        // The OK button has an empty handler because closing the dialog is enough; on any
        // dismissal the flag is posted back to false, so LiveData does not show the prompt again
        // when it redelivers its last value to a new observer.
        viewModel.showPrivacyAlert.observe(this, isShow -> {
            if (isShow) {
                new AlertDialog.Builder(RegisterAccountActivity.this)
                        .setTitle(com.syrotro.office.desk.R.string.yozo_ui_dialog_hint)
                        .setMessage(com.syrotro.office.desk.R.string.yozo_ui_register_read_privacy_prompt)
                        .setPositiveButton(com.syrotro.office.desk.R.string.yozo_ui_base_dialog_string_ok, (dialog, which) -> {
                        })
                        .setOnDismissListener(d -> {
                            RegisterAccountActivity.this.viewModel.showPrivacyAlert.postValue(false);
                        })
                        .create().show();
            }
        });


        /*
        失败提示注册失败
         */
        viewModel.registerError.observe(this,
                t -> {
                    // The throwable's message is inserted into the failure text.
                    ToastUtil.showShort(getString(R.string.yozo_ui_register_fail_with_error_msg,t.getMessage()));
                });

        /*
        根据账号注册成功后
         */
        viewModel.registerSuccessFromAccountFlag.observe(this,
                currentDate -> {
                    ToastUtil.showShort(R.string.yozo_ui_register_success);
                    // Logs the registration event, then returns RESULT_OK to the caller.
                    WriteActionLog.onEvent(this, "HOME_REGISTER_ACCOUNT");
                    setResult(RESULT_OK);
                    finish();
                });


        /*
        获取验证码失败
         */

        viewModel.getSmsCodeError.observe(this, t->{
            // Stops the countdown and restores the button so a failed request can be retried at
            // once.
            ToastUtil.showShort(getString(com.syrotro.office.desk.R.string.yozo_ui_operatio_fail,t.getMessage()));
            LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
            verifyCodeFail();
        });

        /*
        获取验证码成功
         */
        viewModel.getSmsCodeSuccess.observe(this, currentDate -> {
            // Clears any old code, then starts the countdown for the newly sent one.
            mBinding.etSms.setText("");
            LoadTimeTaskUtils.getInstance(waitShowDialog).startLoadTimeTask(runnable);
        });

        /*
        初始化图形验证码
         */
        viewModel.initCame.observe(this, currentDate -> {
            // A new figure code makes the old entry invalid, so its field is emptied.
            mBinding.etFigureCode.setText("");
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the task first keeps runnable from touching mBinding after destruction;
        // dismissing avoids leaving the dialog window attached.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        dismissWaitDialog();
        super.onDestroy();
    }
}
