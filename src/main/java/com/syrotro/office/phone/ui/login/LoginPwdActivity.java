/*
 * Runs the account-and-password login screen, bound to a LoginUsePwdViewModel with ClickProxyLogin
 * as the click target. Login outcomes return as view-model LiveData events. On success a
 * work_login task is posted on the shared asynTaskLiveData and the screen closes. On error the
 * password is cleared and, depending on the message text, the image-captcha or SMS-code input is
 * revealed. Editing the account field drops back from the captcha layout. A CountDownUtil
 * countdown still running when the screen opens is resumed with the SMS input shown, and WeChat or
 * DingTalk auth codes arrive back through asynTaskLiveData.
 */
package com.syrotro.office.phone.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.home.AuthSdk;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.LoginUsePwdViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneLoginPwdBinding;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

/**
 * 使用账号和密码登录的页面
 */
public class LoginPwdActivity extends BaseActivity {

    /**
     * Obtained in onCreate through ViewModelProviders; the observers, the text watcher and the
     * click handlers all read it.
     */
    private LoginUsePwdViewModel viewModel;
    private PhoneLoginPwdBinding mBinding;
    /**
     * Set only while a login task reports executing, so each dismiss is guarded by a null check.
     */
    WaitShowDialog showWaitDialog; // 等待转圈圈的控件

    /**
     * Every change to the account text logs both the phone and password input events. If the
     * captcha layout is showing, the change also restores the default layout, so a changed account
     * does not keep the captcha prompt.
     */
    private void initEditorActionListener() {
        mBinding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                WriteActionLog.onEvent(LoginPwdActivity.this, "HOME_LOGIN_WRITE_PHONE");
                WriteActionLog.onEvent(LoginPwdActivity.this, "HOME_LOGIN_WRITE_PASSWORD");
                if (viewModel.getFigureState()) {
                    viewModel.showDefaultLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Registers the view-model observers; it runs after viewModel is assigned and before the
     * task-channel observer.
     */
    private void initViewModel() {
        // 短信验证码和图形验证码输入控件默认隐藏
        viewModel.smsCodeLayoutVisibility.set(false);
        viewModel.imgCodeLayoutVisibility.set(false);

        // Account login success logs the event, posts work_login on the app-wide channel and
        // closes the screen.
        viewModel.loginSuccessFromAccountFlag.observe(LoginPwdActivity.this, unused -> {
            WriteActionLog.onEvent(this, "HOME_ACCOUNT_LOGIN");
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();

        });
        // A failed login always clears the password. The message then picks the next layout by
        // substring match: graphic-code text shows the captcha; otherwise phone-code or SMS-code
        // text shows the SMS input; text matching neither leaves the layout unchanged. The
        // graphic-code check runs first, so a message matching both shows the captcha.
        viewModel.loginError.observe(LoginPwdActivity.this, yozoErrorResponse -> {
            viewModel.passwordContent.set(""); // 清空已输入的密码内容
            String msg = yozoErrorResponse.getMsg();
            ToastUtil.showShort(getString(R.string.yozo_ui_login_fail, msg));
            if (msg.contains(getString((R.string.yozo_ui_graph_code)))) { // 切换到显示图片验证码
                viewModel.showFigureLayout();
            } else if (msg.contains(getString((R.string.yozo_ui_phone_code))) || msg.contains(getString((R.string.yozo_ui_sms_code)))) { // 切换到显示短信验证码
                viewModel.showSmsLayout();
            }
        });
        // Third-party login success takes the same post-and-finish path, without logging an event.
        viewModel.loginSuccessFromAuthThird.observe(LoginPwdActivity.this, unused -> {
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();

        });


        // Unlike the SMS screen, no wait dialog is dismissed here; the SMS field is cleared and
        // the countdown is started with runnable.
        viewModel.getSmsCodeSuccess.observe(LoginPwdActivity.this, unused -> {
            mBinding.etSms.setText("");
            LoadTimeTaskUtils.getInstance(showWaitDialog).startLoadTimeTask(runnable);
        });
        // Shows the error message unchanged, without the "400" mapping used on the SMS screen,
        // then stops the countdown and resets the button.
        viewModel.getSmsCodeError.observe(LoginPwdActivity.this, yozoErrorResponse -> {
            ToastUtil.showShort(getString(R.string.yozo_ui_operatio_fail, yozoErrorResponse.getMessage()));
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
     * Called on each countdown tick; it keeps the button disabled and formats the remaining
     * seconds t into the send-progress string.
     */
    final void verifyCodeShowing(long t) {
        mBinding.btnVerifycode.setEnabled(false);
        mBinding.btnVerifycode.setTextSize(14);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_send_percentage, t));
    }
    /**
     * Ends the countdown display by re-enabling the button with the re-obtain label at size 11.
     */
    final void verifyCodeShowingEnd() {
        mBinding.btnVerifycode.setEnabled(true);
        mBinding.btnVerifycode.setTextSize(11);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    /**
     * The countdown tick. On the UI thread it shows CountDownUtil's remaining seconds; once
     * needShow() is false, it stops the LoadTimeTaskUtils task and restores the button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
                if (!CountDownUtil.needShow()) {
                    LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
                    verifyCodeShowingEnd();
                }
            });
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LoginUsePwdViewModel.class);
        // setClick and setVm must follow the inflation so the layout's bindings resolve.
        mBinding = DataBindingUtil.setContentView(this, R.layout.phone_login_pwd);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        mBinding.setClick(new ClickProxyLogin());
        mBinding.setVm(viewModel);

        initViewModel();
        initEditorActionListener();

        // Task-channel observer. It disables the code button while a code request runs, shows or
        // hides the wait dialog around login tasks, and forwards returned WeChat or DingTalk
        // codes, read from the bundle key "code", to the view model.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            switch (asynTaskInfo.getType()) {
                case get_sms_code:
                    mBinding.btnVerifycode.setEnabled(!asynTaskInfo.isExecuting()); // 防止多次点击
                    break;
                case login_by_account:
                case login_by_auth_os:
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

        // Unlike the SMS screen, runnable is handed to LoadTimeTaskUtils only here, when a
        // countdown is already running; a fresh countdown starts from the getSmsCodeSuccess
        // observer.
        if (CountDownUtil.needShow()) { // 验证码倒计时未结束时显示短信验证码布局并继续计时
            viewModel.showSmsLayout();
            LoadTimeTaskUtils.getInstance(showWaitDialog).initData(runnable);
        }

        // 隐私策略、服务协议
        mBinding.includeLoginbottom.tvRegisterPrivacy.setOnClickListener(v -> new LoginPwdActivity.ClickProxyLogin().privacyStatement());
        mBinding.includeLoginbottom.tvRegisterService.setOnClickListener(v -> new LoginPwdActivity.ClickProxyLogin().serviceStatement());
        // The register link is looked up by id instead of through the binding.
        findViewById(R.id.tv_register).setOnClickListener(v -> new LoginPwdActivity.ClickProxyLogin().registerPage());
    }

    @Override
    protected void onDestroy() {
        // Dismisses a visible wait dialog before teardown, then stops the countdown task.
        if (showWaitDialog != null && showWaitDialog.isShowing()) {
            showWaitDialog.dismiss();
        }
        super.onDestroy();
        LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
    }

    /**
     * Bound into the layout as click; each method is one button's action, and several of them
     * finish this screen after navigating.
     */
    public class ClickProxyLogin {

        public void cancel() {
            finish();
        }

        /**
         * 忘记密码
         */
        public void findPassword() {
            // Finishes this screen after opening the find-password screen, so going back does not
            // return here.
            Intent intent = new Intent(LoginPwdActivity.this, FindPwdActivity.class);
            startActivity(intent);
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
            // Hides the soft keyboard of the focused view before the login request starts.
            InputUtil.hideInput(LoginPwdActivity.this, getCurrentFocus());
            viewModel.loginWithAccountPassword();
        }

        public void loginByWeiXin() { // 微信登录
            // Sends the WeChat auth request only when the WeChat app is installed; otherwise the
            // click does nothing.
            boolean appInstalled = FileSystemShare.isAppInstalled(LoginPwdActivity.this, "com.tencent.mm");
            if (appInstalled) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "com.syrotro.office";
                AuthSdk.getWeiXinApi().sendReq(req);
                WriteActionLog.onEvent(LoginPwdActivity.this, "HOME_WECHAT_LOGIN");
            }
        }

        /*使用钉钉则登录*/
        public void loginByDingDing() {
            String appId = "YOUR_DINGTALK_APP_ID";
            boolean apiImmutable = false;
            // A new DingTalk handle is created on every click. A missing app gets an install toast
            // and an early return.
            IDDShareApi dingTalkSDK = DDShareApiFactory.createDDShareApi(LoginPwdActivity.this, appId, apiImmutable);

            if (!dingTalkSDK.isDDAppInstalled()) {
                Toast.makeText(LoginPwdActivity.this, R.string.yozo_ui_share_install_ding, Toast.LENGTH_SHORT).show();
                return;
            }

            com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req authReq = new com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req();
            //申请用户个人信息
            authReq.scope = "sns_login";
            authReq.state = "com.syrotro.office";
            int supportApiLevel = 0;
            // If the installed DingTalk supports a lower API level than this auth request needs,
            // only the too-old toast is shown; otherwise the request is sent and its result is
            // logged.
            supportApiLevel = authReq.getSupportVersion();
            int apiLevel = dingTalkSDK.getDDSupportAPI();
            if (supportApiLevel > apiLevel) {
                Toast.makeText(LoginPwdActivity.this, "钉钉版本过低，不支持登录授权", Toast.LENGTH_SHORT).show();
            } else {
                //调用钉钉api
                Loger.i("res:" + dingTalkSDK.sendReq(authReq));
            }
        }

        /**
         * 切换到使用验证码登录
         */
        public void loginBySms() {
            // Opens the SMS-code login through the main router rather than a direct intent, then
            // finishes this screen.
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(LoginPwdActivity.this);
            finish();
        }

        public void privacyStatement() {
            Intent intent = new Intent(LoginPwdActivity.this, PrivacyStatementActivity.class);
            // true selects the privacy policy text in PrivacyStatementActivity; serviceStatement
            // passes false for the service agreement.
            intent.putExtra("isPrivacy", true);
            startActivity(intent);
        }

        public void registerPage() {
            // Opening registration finishes this screen, so going back does not return here.
            startActivity(new Intent(LoginPwdActivity.this, LoginRegisterActivity.class));
            finish();
        }

        public void serviceStatement() {
            Intent intent = new Intent(LoginPwdActivity.this, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", false);
            startActivity(intent);
        }
    }
}
