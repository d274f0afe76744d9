/*
 * Shows the password login screen and routes its results. Data binding ties the layout to the
 * login view model and to ClickProxyLogin, whose methods start password, SMS-code, WeChat or
 * DingTalk login or open other screens. Results come back two ways: view model LiveData observed
 * in initViewModel, and the app-wide async-task LiveData observed in onCreate. The first finishes
 * the screen on success or shows a toast and extra inputs on error. The second toggles the wait
 * dialog and the verify-code button and forwards third-party auth codes to the view model. A
 * shared countdown drives the verify-code button text through runnable, which LoadTimeTaskUtils
 * runs after an SMS code is sent or when the screen opens while a countdown is still running.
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
import com.syrotro.office.phone.databinding.PhoneLoginActivityBinding;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

public class PhoneLoginActivity extends BaseActivity {

    private LoginUsePwdViewModel viewModel;
    private PhoneLoginActivityBinding mBinding;
    /**
     * Only the account field gets this watcher; every change logs both input events.
     */
    private void initEditorActionListener() {

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                WriteActionLog.onEvent(PhoneLoginActivity.this, "HOME_LOGIN_WRITE_PHONE");
                WriteActionLog.onEvent(PhoneLoginActivity.this, "HOME_LOGIN_WRITE_PASSWORD");
                // While getFigureState() is true, typing puts the view model back on its default
                // layout.
                if (viewModel.getFigureState()) {
                    viewModel.showDefaultLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mBinding.etAccount.addTextChangedListener(textWatcher);

    }

    private void initViewModel() {

        // Both optional code inputs start hidden; the loginError observer below can later reveal
        // one of them.
        viewModel.smsCodeLayoutVisibility.set(false);
        viewModel.imgCodeLayoutVisibility.set(false);
        // Success posts work_login to the shared async-task LiveData before finishing, so its
        // other observers learn of the login after this screen closes.
        viewModel.loginSuccessFromAccountFlag.observe(this, date -> {
            WriteActionLog.onEvent(PhoneLoginActivity.this, "HOME_ACCOUNT_LOGIN");
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();
        });
        viewModel.loginError.observe(this, resp -> {
            // Clears the password so a retry starts with an empty field.
            viewModel.passwordContent.set("");
            // The extra input is chosen by text matching. A message containing the graph-code
            // string shows the figure layout. Otherwise one containing the phone-code or SMS-code
            // string shows the SMS layout. Any other message leaves the layouts as they are.
            String error = resp.getMsg();
            ToastUtil.showShort(getString(R.string.yozo_ui_login_fail, error));
            //如果需要输入图片验证码
            if (error.contains(getString(R.string.yozo_ui_graph_code))) {
                viewModel.showFigureLayout();
            } else if (error.contains(getString(R.string.yozo_ui_phone_code)) || error.contains(getString(R.string.yozo_ui_sms_code))) {
                viewModel.showSmsLayout();
            }
        });
        viewModel.loginSuccessFromAuthThird.observe(this, date -> {
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();
        });
        // Once a code is sent, the SMS field is cleared and the periodic task starts calling
        // runnable to tick the countdown.
        viewModel.getSmsCodeSuccess.observe(this, date -> {
            mBinding.etSms.setText("");
            LoadTimeTaskUtils.getInstance(showWaitDialog).startLoadTimeTask(runnable);
        });
        // On failure the tick stops and the button goes back to its first "get code" state.
        viewModel.getSmsCodeError.observe(this, error -> {
            ToastUtil.showShort(getString(R.string.yozo_ui_operatio_fail,error.getMessage()));
            LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
            verifyCodeFail();
        });


    }
    private void verifyCodeFail(){
        mBinding.btnVerifycode.setEnabled(true);
        mBinding.btnVerifycode.setTextSize(14F);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_get_code));
    }

    /**
     * Keeps the button disabled while counting; the remaining seconds are formatted into the send
     * string, so 42 left shows that string filled with 42.
     */
    final void verifyCodeShowing(long timePassed) {
        mBinding.btnVerifycode.setEnabled(false);
        mBinding.btnVerifycode.setTextSize(14F);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_send_percentage, timePassed));
    }

    /**
     * Unlike verifyCodeFail, the end state uses the smaller 11sp text and the re-obtain label.
     */
    final void verifyCodeShowingEnd() {
        mBinding.btnVerifycode.setEnabled(true);
        mBinding.btnVerifycode.setTextSize(11F);
        mBinding.btnVerifycode.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    /**
     * Each tick hops to the UI thread and shows the seconds left from CountDownUtil. Once
     * needShow() is false, the tick stops the task and switches to the end state, so the last tick
     * shows the count and then the end text in one pass.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
                if (!CountDownUtil.needShow()){
                    LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
                    verifyCodeShowingEnd();
                }

            });
        }
    };
    /**
     * Null until the first executing login event in onCreate's observer; it is also the value
     * handed to LoadTimeTaskUtils.getInstance.
     */
    WaitShowDialog showWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before it is bound and before initViewModel registers
        // observers on it.
        viewModel = ViewModelProviders.of(this).get(LoginUsePwdViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.phone_login_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        mBinding.setClick(new ClickProxyLogin());
        mBinding.setVm(viewModel);
        initViewModel();
        initEditorActionListener();
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, loginState -> {
            switch (loginState.getType()) {
                case login_by_auth_os:
                case login_by_account:
                    // Each executing event creates a new dialog; a finished event dismisses only
                    // the latest one.
                    if (loginState.isExecuting()) {
                        showWaitDialog = new WaitShowDialog(this, getString(R.string.pls_wait));
                        showWaitDialog.show();
                    } else {
                        if (showWaitDialog != null && showWaitDialog.isShowing()) {
                            showWaitDialog.dismiss();
                        }
                    }
                    break;
                case get_sms_code:
                    // The button stays disabled while a code request is running.
                    mBinding.btnVerifycode.setEnabled(!loginState.isExecuting());
                    break;
                case auth_by_weixin:
                    // Third-party auth codes arrive in the event bundle under "code" and go
                    // straight to the view model.
                    Bundle bundle = loginState.getBundle();
                    final String code = bundle.getString("code");
                    viewModel.loginWithWeiXin(code);
                    break;
                case auth_by_dingtalk:
                    Bundle bundle1 = loginState.getBundle();
                    final String code1 = bundle1.getString("code");
                    viewModel.loginWithDingDing(code1);
                    break;
            }
        });

        // If a countdown is already running when the screen opens, the SMS layout is shown and
        // ticking resumes, so the button stays locked.
        if (CountDownUtil.needShow()){
            viewModel.showSmsLayout();
            LoadTimeTaskUtils.getInstance(showWaitDialog).initData(runnable);

        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity window is still attached.
        if (showWaitDialog != null && showWaitDialog.isShowing()) {
            showWaitDialog.dismiss();
        }
        super.onDestroy();
        // Stops ticking so runnable no longer updates this screen's button.
        LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();

    }

    /**
     * Set on the binding in onCreate; each public method is a click target in the layout.
     */
    public class ClickProxyLogin {
        public void cancel() {
            finish();
        }

        /**
         * Finishing after navigation keeps this screen off the back stack; loginBySms and
         * registerPage do the same.
         */
        public void findPassword() {
            Intent intent = new Intent(PhoneLoginActivity.this, FindPwdActivity.class);
            startActivity(intent);
            finish();
        }

        public void getVerifyCode() {
            viewModel.getVerifyCode();
        }


        public void loadCaptcha() {
            viewModel.loadCaptcha();
        }

        public void login() {
            Log.d("devlog", "click login");
            InputUtil.hideInput(PhoneLoginActivity.this, getCurrentFocus());
            viewModel.loginWithAccountPassword();

        }

        /**
         * Checks that DingTalk is installed, then that its API level is at least the one the
         * request needs. Only then is the request sent. sendReq's result is only logged, and login
         * goes on when an auth_by_dingtalk event reaches onCreate's observer.
         */
        public void loginByDingDing() {
            final String appId = "YOUR_DINGTALK_APP_ID";
            IDDShareApi mapi = DDShareApiFactory.createDDShareApi(PhoneLoginActivity.this, appId, false);

            final boolean ddAppInstalled = mapi.isDDAppInstalled();
            if (!ddAppInstalled) {
                Toast.makeText(PhoneLoginActivity.this, R.string.yozo_ui_share_install_ding, Toast.LENGTH_SHORT).show();
                return;
            }

            com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req request = new com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req();
            request.scope = "sns_login";
            request.state = "com.syrotro.office";
            final int supportApi = request.getSupportVersion();
            final int openVersion = mapi.getDDSupportAPI();
            if (supportApi > openVersion) {
                Toast.makeText(PhoneLoginActivity.this, "钉钉版本过低，不支持登录授权", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean ret = mapi.sendReq(request);
            Loger.i("res:" + ret);
        }

        public void loginBySms() {
            Intent intent = new Intent(PhoneLoginActivity.this, LoginVerify.class);
            startActivity(intent);
            finish();
        }

        public void loginByWeiXin() {
            // If WeChat is not installed, nothing happens and no message is shown.
            boolean isWeiXinInstall = FileSystemShare.isAppInstalled(PhoneLoginActivity.this, "com.tencent.mm");
            if (isWeiXinInstall) {

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "com.syrotro.office";
                AuthSdk.getWeiXinApi().sendReq(req);
                WriteActionLog.onEvent(PhoneLoginActivity.this, "HOME_WECHAT_LOGIN");
            }
        }

        /**
         * Opens the same activity as serviceStatement; the isPrivacy extra (true here) selects
         * which statement it shows.
         */
        public void privacyStatement() {
            final Intent intent = new Intent(PhoneLoginActivity.this, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", true);
            startActivity(intent);
        }

        public void registerPage() {
            Intent intent = new Intent(PhoneLoginActivity.this, LoginRegisterActivity.class);
            startActivity(intent);
            finish();
        }

        public void serviceStatement() {
            final Intent intent = new Intent(PhoneLoginActivity.this, PrivacyStatementActivity.class);

            intent.putExtra("isPrivacy", false);
            startActivity(intent);
        }
    }
}
