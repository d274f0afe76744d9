/*
 * Runs the SMS-code login screen. Button actions go through ClickProxy to LoginUseMsgViewModel,
 * whose results are observed here. A successful login posts work_login to the shared task
 * LiveData, sets RESULT_OK and finishes, which tells LoginActivity to close as well. The shared
 * task LiveData shows a wait dialog for login_by_sms and get_sms_code. A runnable ticked by
 * LoadTimeTaskUtils draws the resend countdown on the code button.
 */
package com.syrotro.office.desk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginSmsBinding;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivity;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivityMini;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.LoginUseMsgViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.ui.widget.WaitShowDialog;

public class LoginBySmsActivity extends BaseActivity {
    private LoginUseMsgViewModel viewModel;
    private DeskYozoUiLoginSmsBinding mBinding;
    private ClickProxy clickProxy = new ClickProxy();
    /**
     * Kept in a field so onDestroy can remove exactly this observer.
     */
    private Observer<AsynTaskInfo> infoObserver;
    WaitShowDialog waitShowDialog;

    private void dismissWaitDialog() {
        if ( waitShowDialog!=null) {
            if ( waitShowDialog.isShowing()) {
                waitShowDialog.dismiss();
            }
        }
    }

    private void initViewModel() {
        // RESULT_OK must be set before finish so LoginActivity's onActivityResult sees the success
        // and closes too.
        viewModel.loginSuccessFromMsg.observe(this, date -> {
            WriteActionLog.onEvent(this, "HOME_ACCOUNT_LOGIN");
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            setResult(RESULT_OK);
            finish();
        });
        viewModel.loginError.observe(this, error -> {
            // Unlike the password screen, the server message is shown without a wrapping format
            // string.
            ToastUtil.showShort(error.getMsg());
        });
        // Once a code is sent, the SMS field is cleared and the countdown ticks start.
        viewModel.getSmsCodeSuccess.observe(this, date -> {
            mBinding.etSms.setText("");
            LoadTimeTaskUtils.getInstance(waitShowDialog).startLoadTimeTask(runnable);
        });
        // On failure the countdown stops and the button goes back to "get code", so the user can
        // request again.
        viewModel.getSmsCodeError.observe(this, error->{
            ToastUtil.showShort(this.getString(R.string.yozo_ui_operatio_fail,error.getMessage()));
            LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
            verifyCodeFail();
        });
    }

    private void showWaitDialog() {
        waitShowDialog = new WaitShowDialog(this, com.syrotro.office.home.ui.R.style.yozo_ui_dialog_style,getResources().getString(com.syrotro.office.home.ui.R.string.yozo_ui_in_request));
        waitShowDialog.show();
    }

    /**
     * Resets the button to its initial enabled state at 14sp.
     */
    private void verifyCodeFail() {
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(14);
        mBinding.btnVerifyCode.setText(getResources().getString(R.string.yozo_ui_get_code));
    }

    /**
     * Disables the button while the countdown runs and shows the remaining seconds.
     */
    final void verifyCodeShowing(long seconds) {
        mBinding.btnVerifyCode.setEnabled(false);
        mBinding.btnVerifyCode.setTextSize(14);
        mBinding.btnVerifyCode.setText(getResources().getString(R.string.yozo_ui_send_percentage, seconds));
    }

    /**
     * Re-enables the button with the resend label at 11sp.
     */
    final void verifyCodeShowingEnd() {
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(11);
        mBinding.btnVerifyCode.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers runnable as the countdown tick, so a countdown still running from an earlier
        // request can drive this screen's button.
        LoadTimeTaskUtils.getInstance(waitShowDialog).initData(runnable);
        viewModel = ViewModelProviders.of(this).get(LoginUseMsgViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_login_sms);
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        mBinding.setVm(viewModel);
        mBinding.setClick(clickProxy);
        // Prefills the account passed by LoginActivity. A missing extra leaves the field empty.
        mBinding.etAccount.setText(getIntent().getStringExtra("account"));
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setEnableRefresh(false);

        infoObserver = info -> {
            switch (info.getType()) {

                case login_by_sms:
                case get_sms_code:
                    if (info.isExecuting()) {
                        showWaitDialog();
                    } else {
                        dismissWaitDialog();
                    }
                    break;
            }
        };
        // Bound to this activity's lifecycle and also removed explicitly in onDestroy.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, infoObserver);
        initViewModel();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks first so runnable no longer touches this screen's views, then closes the
        // dialog before super.onDestroy.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        if (infoObserver != null)
            AppLiveDataManager.getInstance().asynTaskLiveData.removeObserver(infoObserver);
        dismissWaitDialog();
        super.onDestroy();
    }

    /**
     * Runs on the UI thread because it changes views. It stops itself once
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result, so LoginActivity gets the default canceled
        // result and stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ClickProxy {
        /**
         * Hides the keyboard before the code request so the wait dialog and toasts are not
         * covered.
         */
        public void getVerifyCode() {
            InputUtil.hideInput(LoginBySmsActivity.this, getCurrentFocus());
            viewModel.getVerifyCode();
        }

        /**
         * Device type 1 opens the full statement screen and any other type opens the Mini variant.
         * The isPrivacy flag chooses between the privacy and service texts.
         */
        public void privacyStatement() {
            Intent intent = new Intent();
            if (DeviceInfo.getCurrentDeviceType() == 1)
                intent.setClass(LoginBySmsActivity.this, PrivacyStatementActivity.class);
            else
                intent.setClass(LoginBySmsActivity.this, PrivacyStatementActivityMini.class);
            intent.putExtra("isPrivacy",true);
            startActivity(intent);
        }

        public void serviceStatement() {
            Intent intent = new Intent();
            if (DeviceInfo.getCurrentDeviceType() == 1)
                intent.setClass(LoginBySmsActivity.this, PrivacyStatementActivity.class);
            else
                intent.setClass(LoginBySmsActivity.this, PrivacyStatementActivityMini.class);
            intent.putExtra("isPrivacy",false);
            startActivity(intent);
        }

        /**
         * Hides the keyboard and starts the SMS login. The outcome arrives through the observers
         * in initViewModel.
         */
        public void smsLogin() {
            InputUtil.hideInput(LoginBySmsActivity.this, getCurrentFocus());
            viewModel.loginWithMsg();
        }
    }
}
