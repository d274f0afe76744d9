/*
 * Runs the SMS-code login screen. It binds the layout to a LoginUseMsgViewModel and routes button
 * clicks through ClickProxyLogin into view-model calls. Results come back as LiveData events that
 * show errors, reveal the captcha input, or post a work_login task on the shared asynTaskLiveData
 * and close the screen. The verify-code button shows a countdown driven by runnable, which reads
 * CountDownUtil and stops the LoadTimeTaskUtils task once the countdown has ended. WeChat and
 * DingTalk logins send an auth request to that app, and the code that comes back arrives as an
 * auth_by_weixin or auth_by_dingtalk task, which is forwarded to the view model.
 */
package com.syrotro.office.phone.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.home.AuthSdk;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.LoginUseMsgViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.LoginactivityBinding;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

/**
 * 登录入口页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Obtained in onCreate through ViewModelProviders, so it outlives configuration changes. It is
     * null before that, and every observer and click handler depends on it.
     */
    private LoginUseMsgViewModel viewModel;
    private LoginactivityBinding mBinding;
    /**
     * Assigned only when a login task reports that it is executing, and null until then, hence the
     * null checks before each dismiss.
     */
    WaitShowDialog showWaitDialog; // 等待转圈圈的控件

    /**
     * Registers the view-model observers and must run after viewModel is assigned. The observers
     * are bound to this activity's lifecycle.
     */
    private void initViewModel() {

        // The image-captcha input starts hidden and is revealed only by a login error that
        // mentions the graphic code.
        viewModel.imgCodeLayoutVisibility.set(false);

        // Third-party login success posts a work_login task on the app-wide asynTaskLiveData and
        // then closes this screen.
        viewModel.loginSuccessFromAuthThird.observe(LoginActivity.this, unused -> {
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();

        });

        // SMS login success logs the account-login event first, then takes the same
        // post-and-finish path as third-party success.
        viewModel.loginSuccessFromMsg.observe(LoginActivity.this, unused -> {
            WriteActionLog.onEvent(this, "HOME_ACCOUNT_LOGIN");
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();

        });
        // The captcha is switched on by a substring match against the localized graphic-code
        // string. An error text containing it both toasts and reveals the captcha input; any other
        // text only toasts.
        viewModel.loginError.observe(LoginActivity.this, yozoErrorResponse -> {
            String msg = yozoErrorResponse.getMsg();
            ToastUtil.showShort(msg);
            if (msg.contains(getString(R.string.yozo_ui_graph_code))) {
                viewModel.showFigureLayout();
            }
        });

        // After a successful code request the SMS field is cleared and any wait dialog is
        // dismissed. The countdown is then started with runnable, which refreshes the button until
        // the countdown ends.
        viewModel.getSmsCodeSuccess.observe(LoginActivity.this, unused -> {
            mBinding.etSms.setText("");
            if (showWaitDialog != null && showWaitDialog.isShowing()) {
                showWaitDialog.dismiss();
            }
            LoadTimeTaskUtils.getInstance(showWaitDialog).startLoadTimeTask(runnable);
        });
        viewModel.getSmsCodeError.observe(LoginActivity.this, yozoErrorResponse -> {
            String msg;
            // A message containing "400" is replaced by the frequent-operation warning; any other
            // message is shown as given. Either one is wrapped in the operation-failed text.
            if(yozoErrorResponse.getMessage().contains("400")) {
                msg = getString(R.string.yozo_ui_warning_frequent_operation);
            } else {
                msg = yozoErrorResponse.getMessage();
            }
            ToastUtil.showShort(getString(R.string.yozo_ui_operatio_fail, msg));
            // Stops any running countdown and resets the button so a new code can be requested.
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
     * Called on each tick of runnable with the seconds left. It keeps the button disabled and
     * formats t into the send-progress string.
     */
    final void verifyCodeShowing(long t) {
        mBinding.btnVerifycode.setEnabled(false);
        mBinding.btnVerifycode.setTextSize(14);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_send_percentage, t));
    }
    /**
     * Called once the countdown has ended; it re-enables the button with the re-obtain label at
     * size 11 instead of 14.
     */
    final void verifyCodeShowingEnd() {
        mBinding.btnVerifycode.setEnabled(true);
        mBinding.btnVerifycode.setTextSize(11);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    /**
     * The countdown tick handed to LoadTimeTaskUtils. Each run posts to the UI thread and shows
     * CountDownUtil's remaining seconds. Once needShow() is false, it stops the task and swaps in
     * the re-obtain label, so the last peeked value is shown only briefly.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
                if(!CountDownUtil.needShow()) {
                    LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
                    verifyCodeShowingEnd();
                }
            });
        }
    };

    /**
     * Passes runnable to LoadTimeTaskUtils when the screen opens. onCreate calls it after the
     * observers are registered.
     */
    private void initData() {
        LoadTimeTaskUtils.getInstance(showWaitDialog).initData(runnable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LoginUseMsgViewModel.class);
        // setClick and setVm must follow the inflation so that the layout's click expressions and
        // bound fields resolve against ClickProxyLogin and the view model.
        mBinding = DataBindingUtil.setContentView(this, R.layout.loginactivity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this,R.id.ll_title_container);
        mBinding.setClick(new ClickProxyLogin());
        mBinding.setVm(viewModel);

        initViewModel();

        // The app-wide task channel carries both the progress of running tasks and the auth codes
        // returned from the third-party apps.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            switch (asynTaskInfo.getType()) {
                case get_sms_code:
                    mBinding.btnVerifycode.setEnabled(!asynTaskInfo.isExecuting()); // 防止多次点击
                    break;
                case login_by_account:
                case login_by_auth_os:
                    // Each executing report creates and shows a new dialog; the finished report
                    // dismisses whichever dialog showWaitDialog holds.
                    if (asynTaskInfo.isExecuting()) {
                        // 显示等待提示框
                        showWaitDialog = new WaitShowDialog(this, getString(R.string.pls_wait));
                        showWaitDialog.show();
                    } else {
                        // 关闭等待提示框
                        if (showWaitDialog != null && showWaitDialog.isShowing()) {
                            showWaitDialog.dismiss();
                        }
                    }
                    break;
                case auth_by_weixin:
                    // The auth result's bundle holds the code under the key "code", which is
                    // passed straight to the view model to complete the login.
                    Bundle bundle = asynTaskInfo.getBundle();
                    String code = bundle.getString("code");
                    viewModel.loginWithWeiXin(code);
                    break;
                case auth_by_dingtalk:
                    Bundle bundle1 = asynTaskInfo.getBundle();
                    String code1 = bundle1.getString("code");
                    viewModel.loginWithDingDing(code1);
                    break;
                default:

            }
        });

        // 加载计时器参数在这里进行初始化
        initData();

        // 隐私策略、服务协议
        mBinding.includeLoginbottom.tvRegisterPrivacy.setOnClickListener(v -> new LoginActivity.ClickProxyLogin().privacyStatement());
        mBinding.includeLoginbottom.tvRegisterService.setOnClickListener(v -> new LoginActivity.ClickProxyLogin().serviceStatement());
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible wait dialog before the activity is torn down, then stops the
        // countdown task.
        if (showWaitDialog != null && showWaitDialog.isShowing()) {
            showWaitDialog.dismiss();
        }
        super.onDestroy();
        LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
    }

    /**
     * Bound into the layout as click; each method maps one button to a view-model call or a
     * navigation.
     */
    public class ClickProxyLogin {

        public void cancel() {
            finish();
        }

        public void getVerifyCode() { // 获取验证码
            viewModel.getVerifyCode();
        }

        public void loadCaptcha() { // 获取图形验证码
            viewModel.loadCaptcha();
        }

        public void login() { // 登录
            Log.d("jdoe", "click login");
            viewModel.loginWithMsg();
        }

        /**
         * 使用密码登录
         */
        public void loginByPassword() { // 使用密码登录
            // Finishes this screen after opening the password screen, so going back does not
            // return here.
            Intent intent = new Intent(LoginActivity.this, LoginPwdActivity.class);
            startActivity(intent);
            finish();
        }

        /*使用微信登录*/
        public void loginByWeiXin() {
            // Sends the WeChat auth request only when the WeChat app is installed; otherwise the
            // click does nothing. The scope asks for user info, and the state string tags the
            // request.
            boolean appInstalled = FileSystemShare.isAppInstalled(LoginActivity.this, "com.tencent.mm");
            if (appInstalled) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "com.syrotro.office";
                AuthSdk.getWeiXinApi().sendReq(req);
                WriteActionLog.onEvent(LoginActivity.this, "HOME_WECHAT_LOGIN");
            }
        }

        /*使用钉钉则登录*/
        public void loginByDingDing() {
            String appId = "YOUR_DINGTALK_APP_ID";
            boolean apiImmutable = false;
            // A new DingTalk API handle is created on every click. If the DingTalk app is missing,
            // a toast asks the user to install it and nothing is sent.
            IDDShareApi dingTalkSDK = DDShareApiFactory.createDDShareApi(LoginActivity.this, appId, apiImmutable);

            if (!dingTalkSDK.isDDAppInstalled()) {
                Toast.makeText(LoginActivity.this, R.string.yozo_ui_share_install_ding, Toast.LENGTH_SHORT).show();
                return;
            }

            com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req authReq = new com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req();
            //申请用户个人信息
            authReq.scope = "sns_login";
            authReq.state = "com.syrotro.office";
            int supportApiLevel = 0;
            // Compares the API level this auth request needs with the level the installed DingTalk
            // supports. If the app is older, a too-old toast appears; otherwise the request is
            // sent and its result is logged.
            supportApiLevel = authReq.getSupportVersion();
            int apiLevel = dingTalkSDK.getDDSupportAPI();
            if (supportApiLevel > apiLevel) {
                Toast.makeText(LoginActivity.this, "钉钉版本过低，不支持登录授权", Toast.LENGTH_SHORT).show();
            } else {
                //调用钉钉api
                Loger.i("res:" + dingTalkSDK.sendReq(authReq));
            }
        }

        public void privacyStatement() {
            Intent intent = new Intent(LoginActivity.this, PrivacyStatementActivity.class);
            // Both statement links open PrivacyStatementActivity, and isPrivacy picks the text:
            // true for the privacy policy, false for the service agreement.
            intent.putExtra("isPrivacy",true);
            startActivity(intent);
        }

        public void serviceStatement() {
            Intent intent = new Intent(LoginActivity.this, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy",false);
            startActivity(intent);
        }
    }
}
