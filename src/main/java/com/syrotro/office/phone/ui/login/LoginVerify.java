/*
 * Runs an SMS-code login screen using data binding. The layout calls ClickProxy, which forwards to
 * LoginUseMsgViewModel, and the view model's LiveData results update the screen. A global
 * asynTaskLiveData observer shows or hides a wait dialog while SMS login or SMS-code tasks run.
 * VerifyCountDownTask calls verifyCodeShowing and verifyCodeShowingEnd to run the resend countdown
 * on the code button. onCreate must call initView before initViewModel, because initView creates
 * the viewModel and mBinding.
 */
package com.syrotro.office.phone.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.LoginUseMsgViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneLoginVerifyBinding;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

public class LoginVerify extends BaseActivity {

    private LoginUseMsgViewModel viewModel;
    private PhoneLoginVerifyBinding mBinding;
    private ClickProxy clickProxy = new ClickProxy();
    WaitShowDialog showWaitDialog;
    Context mContext;
    Runnable runnable = new VerifyCountDownTask(this);
    /**
     * Kept as a field so onDestroy can detach the same observer from the global asynTaskLiveData.
     */
    private Observer<AsynTaskInfo> executeStateObsrver;

    private void initData() {
        // showWaitDialog is usually still null at this point; it is only created when an executing
        // task event arrives.
        LoadTimeTaskUtils.getInstance(showWaitDialog).initData(runnable);
    }

    private void initView() {
        mContext = this;
        viewModel = ViewModelProviders.of(this).get(LoginUseMsgViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.phone_login_verify);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        mBinding.setVm(viewModel);
        mBinding.setClick(clickProxy);

        // Only login_by_sms and get_sms_code events are handled. An executing event creates and
        // shows a new dialog, and any other state dismisses the current one.
        executeStateObsrver = (taskInfo) -> {
            Loger.d("taskInfo:" + taskInfo.getType().name());

            switch (taskInfo.getType()) {
                case login_by_sms:
                case get_sms_code:
                    if (taskInfo.isExecuting()) {
                        // Each executing event replaces the field with a new dialog, so only the
                        // most recently created one is dismissed later.
                        showWaitDialog = new WaitShowDialog(this, getString(R.string.pls_wait));
                        showWaitDialog.show();
                    } else {
                        if (showWaitDialog != null && showWaitDialog.isShowing()) {
                            showWaitDialog.dismiss();
                        }
                    }
                    break;
                default:
                    break;
            }
        };
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, executeStateObsrver);

        // Each tap creates a new ClickProxy; it holds no state, so this behaves the same as using
        // the clickProxy field.
        mBinding.includeLoginbottom.tvRegisterPrivacy.setOnClickListener(view -> new ClickProxy().privacyStatement());
        mBinding.includeLoginbottom.tvRegisterService.setOnClickListener(view -> new ClickProxy().serviceStatement());
    }


    private void initViewModel() {
        viewModel.loginSuccessFromMsg.observe(this, o -> {
            WriteActionLog.onEvent(LoginVerify.this, "HOME_ACCOUNT_LOGIN");

            // After a successful SMS login, work_login is posted to the global task LiveData
            // before this screen closes.
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();
        });

        viewModel.loginError.observe(this, baseResponse -> ToastUtil.showShort(baseResponse.getMsg()));
        viewModel.getSmsCodeSuccess.observe(this, o -> {
            // Clears the SMS field, closes the wait dialog, then starts the countdown that
            // disables the code button.
            mBinding.etSms.setText("");
            //隐藏过度布局
            if (showWaitDialog != null && showWaitDialog.isShowing()) {
                showWaitDialog.dismiss();
            }
            LoadTimeTaskUtils.getInstance(showWaitDialog).startLoadTimeTask(runnable);
        });

        viewModel.getSmsCodeError.observe(this, throwable -> {
            // Any error message containing "400", such as "HTTP 400", shows the frequent-operation
            // text. Any other message is shown as it is.
            ToastUtil.showShort(
                    throwable.getMessage().contains("400")
                            ? getString(R.string.yozo_ui_operatio_fail, getString(R.string.yozo_ui_warning_frequent_operation))
                            : getString(R.string.yozo_ui_operatio_fail, throwable.getMessage())
            );
            LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
            verifyCodeFail();
        });


    }

    private void verifyCodeFail() {
        mBinding.btnVerifycode.setEnabled(true);
        mBinding.btnVerifycode.setTextSize(14);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_get_code));
    }

    /**
     * Called from VerifyCountDownTask on the UI thread; it keeps the button disabled and shows s
     * remaining seconds through yozo_ui_send_percentage.
     */
    final void verifyCodeShowing(long s) {
        mBinding.btnVerifycode.setEnabled(false);
        mBinding.btnVerifycode.setTextSize(14);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_send_percentage, s));
    }

    /**
     * Re-enables the button with re-obtain text at size 11, while verifyCodeFail restores the
     * original get-code text at size 14.
     */
    final void verifyCodeShowingEnd() {
        mBinding.btnVerifycode.setEnabled(true);
        mBinding.btnVerifycode.setTextSize(11);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    /**
     * Inner class so the layout's click bindings can reach this activity's viewModel and start
     * other screens.
     */
    public class ClickProxy {
        public void getVerifyCode() {
            viewModel.getVerifyCode();
        }

        public void smglogin() {
            viewModel.loginWithMsg();
        }

        public void cancel() {
            LoginVerify.this.onBackPressed();
        }

        public void serviceStatement() {
            Intent intent = new Intent(LoginVerify.this, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", false);
            startActivity(intent);
        }

        public void privacyStatement() {
            Intent intent = new Intent(LoginVerify.this, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
        initViewModel();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, detaches the global observer and dismisses any open wait dialog
        // before the activity is destroyed.
        LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
        if (executeStateObsrver != null) {
            AppLiveDataManager.getInstance().asynTaskLiveData.removeObserver(executeStateObsrver);
        }
        if (showWaitDialog != null && showWaitDialog.isShowing()) {
            showWaitDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
