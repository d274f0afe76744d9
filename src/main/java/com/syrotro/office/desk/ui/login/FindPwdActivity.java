/*
 * A password-recovery screen. The user first requests an SMS code, then submits the account and
 * code; the view model makes both requests and reports back through LiveData observed here. A
 * successful code request clears the SMS field and starts a countdown that keeps the code button
 * disabled, while a failure shows a toast and re-enables the button. A successful validation opens
 * a reset-password screen, and when that screen returns RESULT_OK, this screen passes the result
 * on and finishes. A shared async-task LiveData shows or hides a wait dialog for the two request
 * types.
 */
package com.syrotro.office.desk.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.desk.databinding.DeskYozoUiFindPwdBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.ui.R;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.FindPwdViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.ui.widget.WaitShowDialog;

/**
 * 找回密码界面
 */
public class FindPwdActivity extends BaseActivity {
    private DeskYozoUiFindPwdBinding mBinding;
    /**
     * Each call to showWaitDialog replaces this field, and dismissWaitDialog closes whichever
     * dialog it holds. It is also handed to LoadTimeTaskUtils.getInstance.
     */
    private WaitShowDialog waitShowDialog;
    private FindPwdViewModel viewModel;

    /**
     * onActivityResult uses this to recognise a return from the reset-password screen.
     */
    private final int requestCodeResetPwd = 61;

    /**
     * The countdown helper calls this on every tick; runOnUiThread moves the button updates onto
     * the main thread. The button shows the seconds CountDownUtil has left and switches to the
     * re-obtain state once needShow() turns false.
     */
    Runnable runnable = () -> FindPwdActivity.this.runOnUiThread(() -> {
        verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
        if (!CountDownUtil.needShow()) {
            verifyCodeShowingEnd();
        }
    });

    private void dismissWaitDialog() {
        // This covers both cases: no dialog has been shown yet, or it is already closed.
        if (waitShowDialog != null && waitShowDialog.isShowing()) {
            waitShowDialog.dismiss();
        }
    }

    /**
     * 显示等待的进度，请在处理完成时调用 dismissWaitDialog()
     */
    private void showWaitDialog() {
        waitShowDialog = new WaitShowDialog(this, R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request));
        waitShowDialog.show();
    }


    /**
     * 获取验证码失败的处理
     */
    private void verifyCodeFail() {
        // Stops the countdown and puts the button back to its initial enabled "get code" label, so
        // the user can ask again.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(14);
        mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.desk.R.string.yozo_ui_get_code));
    }

    /**
     * 获取验证码显示百分之几
     */
    private void verifyCodeShowing(long time) {
        mBinding.btnVerifyCode.setEnabled(false);
        mBinding.btnVerifyCode.setTextSize(14);
        // The remaining seconds are formatted into the label, and the button stays disabled so no
        // new code can be requested mid-count.
        mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.desk.R.string.yozo_ui_send_percentage, time));
    }

    /**
     * 获取验证码显示结束后的显示
     */
    private void verifyCodeShowingEnd() {
        // Ends the countdown and re-enables the button with the re-obtain label. This also runs
        // when validation succeeds and in onDestroy, so the timer stops updating this screen.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(11);
        mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.desk.R.string.yozo_ui_reobtain_vertify_code));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeResetPwd) {
            // Only a RESULT_OK from the reset screen closes this one, after passing its result and
            // data to whoever started this activity; a cancel leaves the user here.
            if (resultCode == RESULT_OK) {
                //重置密码成功
                setResult(resultCode, data);
                FindPwdActivity.this.finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable
                                    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, com.syrotro.office.desk.R.layout.desk_yozo_ui_find_pwd);
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        mBinding.setClickProxy(new ClickProxy());
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setEnableRefresh(false);

        viewModel = ViewModelProviders.of(this).get(FindPwdViewModel.class);
        // A code was sent: the old SMS input is cleared and the countdown starts, driven by
        // runnable.
        viewModel.getSmsCodeSuccess.observe(this, date -> {
            mBinding.etSms.setText("");
            WriteActionLog.onEvent(FindPwdActivity.this, "HOME_FIND_PASSWORD");
            LoadTimeTaskUtils.getInstance(waitShowDialog).startLoadTimeTask(runnable);
        });
        viewModel.getSmsCodeError.observe(this, e -> {
            ToastUtil.showShort(getString(com.syrotro.office.desk.R.string.yozo_ui_operatio_fail, e.getMessage()));
            verifyCodeFail();
        });
        viewModel.challengeValidateSmsSuccess.observe(this, date -> {
            verifyCodeShowingEnd();
            Intent intent = new Intent();
            // A device type of 1 picks ResetPwdActivity, and any other value picks
            // ResetPwdActivityMini; both get the entered account and code.
            intent.setClass(FindPwdActivity.this, (DeviceInfo.getCurrentDeviceType() == 1) ?
                    ResetPwdActivity.class : ResetPwdActivityMini.class);
            intent.putExtra("account", viewModel.accountContent.get());
            intent.putExtra("verifyCode", viewModel.smsCodeContent.get());
            startActivityForResult(intent, requestCodeResetPwd);
        });

        // The countdown helper gets the tick runnable at creation, before any code request starts
        // it.
        LoadTimeTaskUtils.getInstance(waitShowDialog).initData(runnable);
        // The account is pre-filled only when the starting intent carries one.
        if (getIntent().hasExtra("account")) {
            viewModel.accountContent.set(getIntent().getStringExtra("account"));
        }

        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            // Only these two task types toggle the wait dialog; all other types are ignored.
            switch (asynTaskInfo.getType()) {
                case get_sms_code:
                case challenge_validate_sms:
                    if (asynTaskInfo.isExecuting()) {
                        showWaitDialog();
                    } else {
                        dismissWaitDialog();
                    }
                    break;
            }
        });

        // The view model is bound last, after the account may have been pre-filled.
        mBinding.setVm(viewModel);
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown and closing the wait dialog here keeps both from outliving the
        // activity.
        verifyCodeShowingEnd();
        dismissWaitDialog();
        super.onDestroy();
    }

    /**
     * The layout calls these through setClickProxy. Each one hides the soft keyboard before
     * handing the action to the view model.
     */
    public class ClickProxy {
        public void findPassword() {//找回密码
            InputUtil.hideInput(FindPwdActivity.this, FindPwdActivity.this.getCurrentFocus());
            viewModel.findPassword();
        }

        public void getVerifyCode() {//获取验证码
            InputUtil.hideInput(FindPwdActivity.this, FindPwdActivity.this.getCurrentFocus());
            viewModel.getVerifyCode();
        }
    }
}
