/*
 * Runs the account-and-password login screen. It inflates a portrait or landscape data-binding
 * layout and routes both through ProxyBinding, so the rest of the class works with one set of
 * views. Button actions arrive through ClickProxy and go to LoginUsePwdViewModel. The activity
 * observes that view model's LiveData for login results and SMS-code results. It also observes the
 * app-wide task LiveData, which drives a wait dialog and delivers third-party auth codes. A
 * successful login posts work_login and finishes. Recovery, SMS-login and registration screens are
 * started for a result, and their outcome either logs in again or closes this screen.
 */
package com.syrotro.office.desk.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.io.tools.EncryptUtils;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginUsePasswordBinding;
import com.syrotro.office.desk.databinding.DeskYozoUiLoginUsePasswordPortBinding;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivity;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivityMini;
import com.syrotro.office.home.AuthSdk;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.LoginUsePwdViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.ui.widget.WaitShowDialog;

import java.security.SecureRandom;

public class LoginActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the three child screens apart. The
     * constructor sets them to 11, 12 and 13, so they must stay distinct.
     */
    private final int requestCodeLoginBySms;
    private final int requestCodeFindPwd;
    private final int requestCodeRegisterAccount;
    WaitShowDialog waitShowDialog;
    /**
     * Its view fields stay null until updateConfiguration fills them, so no view may be touched
     * before the layout is set in onCreate.
     */
    ProxyBinding mBinding = new ProxyBinding();
    private LoginUsePwdViewModel viewModel;

    public LoginActivity() {
        requestCodeLoginBySms = 11;
        requestCodeFindPwd = 12;
        requestCodeRegisterAccount = 13;
    }

    /**
     * Runs after a successful password recovery or registration. It loads the "account" and "pwd"
     * entries from shared preferences into the fields and starts a password login. The result
     * comes back through the observers set up in initViewModel.
     */
    private void autoLogin() {
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(IOModule.getContext());
        String account = sharedPreferencesUtil.getSP("account");
        String pwd = sharedPreferencesUtil.getSP("pwd");
        mBinding.etAccount.setText(account);
        mBinding.etPwd.setText(pwd);
        viewModel.loginWithAccountPassword();
    }

    /**
     * The null check covers the case where no dialog was ever shown, and a dialog is only
     * dismissed while it is showing.
     */
    private void dismissWaitDialog() {
        if (waitShowDialog != null) {
            if (waitShowDialog.isShowing()) {
                waitShowDialog.dismiss();
            }
        }
    }

    /**
     * Joins two random 64-bit values in hex, each 1 to 16 digits because toHexString drops leading
     * zeros. It appends them to the app id string and MD5-hashes the result through EncryptUtils.
     */
    private String getNonceStr() {
        SecureRandom random = new SecureRandom();
        String s = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return EncryptUtils.getInstance().md5("YOUR_WECHAT_APP_ID" + s);
    }

    private String getSignature() {
        return null;
    }

    /**
     * Current epoch time in milliseconds as a decimal string.
     */
    private String getTimeStamp() {
        String currentTime = System.currentTimeMillis() + "";
        return currentTime;
    }

    /**
     * While the view model reports getFigureState() as true, any edit to the account field
     * switches back to the default layout. This runs again after each orientation change, because
     * the new layout has a fresh EditText without the watcher.
     */
    private void initEditorActionListener() {
        mBinding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
     * Both code sections start hidden. The observers are bound to this activity's lifecycle, so
     * they stop on destroy without explicit removal.
     */
    private void initViewModel() {
        viewModel.smsCodeLayoutVisibility.set(false);
        viewModel.imgCodeLayoutVisibility.set(false);
        viewModel.loginSuccessFromAccountFlag.observe(this, date -> {
            WriteActionLog.onEvent(this, "HOME_ACCOUNT_LOGIN");

            // Tells other observers of the shared LiveData that a login completed before this
            // screen closes.
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();
        });
        viewModel.loginError.observe(this, error -> {
            final String msg = error.getMsg();
            // The server message is formatted into the yozo_ui_login_fail string.
            ToastUtil.showShort(getBaseContext().getString(R.string.yozo_ui_login_fail, msg));

        });
        viewModel.loginSuccessFromAuthThird.observe(this, date -> {
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
            finish();
        });
        // Once a code is sent, the SMS field is cleared and runnable starts ticking to show the
        // resend countdown.
        viewModel.getSmsCodeSuccess.observe(this, date -> {
            mBinding.etSms.setText("");
            LoadTimeTaskUtils.getInstance(waitShowDialog).startLoadTimeTask(runnable);
        });
        // On failure the countdown stops and the button goes back to its initial label, so the
        // user can ask again.
        viewModel.getSmsCodeError.observe(this, error -> {
            ToastUtil.showShort(this.getString(R.string.yozo_ui_operatio_fail, error.getMessage()));
            LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
            verifyCodeFail();
        });
    }

    private void scanLogin() {
        DiffDevOAuthFactory.getDiffDevOAuth().auth("YOUR_WECHAT_APP_ID", "snsapi_userinfo", getNonceStr(), getTimeStamp(), getSignature(), new OAuthListener() {
            @Override
            public void onAuthGotQrcode(String s, byte[] bytes) {
            }

            @Override
            public void onQrcodeScanned() {

            }

            @Override
            public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {
            }
        });
    }

    private void showWaitDialog() {
        // Each call builds a new dialog and replaces the field, so dismissWaitDialog acts on the
        // most recently shown one.
        waitShowDialog = new WaitShowDialog(this, com.syrotro.office.home.ui.R.style.yozo_ui_dialog_style,
                getResources().getString(com.syrotro.office.home.ui.R.string.yozo_ui_in_request));
        waitShowDialog.show();
    }

    private void updateConfiguration(@NonNull Configuration newConfig) {
        // setContentView reinflates the whole layout. ProxyBinding is then repointed at the new
        // views. Other orientation values leave the layout and views unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            DeskYozoUiLoginUsePasswordPortBinding binding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_login_use_password_port);
            mBinding.setPortImp(binding);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            DeskYozoUiLoginUsePasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_login_use_password);
            mBinding.setLandImp(binding);
        }
    }

    /**
     * Resets the button to its initial enabled "get code" state at 14sp.
     */
    private void verifyCodeFail() {
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(14);
        mBinding.btnVerifyCode.setText(getResources().getString(R.string.yozo_ui_get_code));
    }

    /**
     * Disables the button during the countdown. For example, seconds = 42 is formatted into
     * yozo_ui_send_percentage.
     */
    final void verifyCodeShowing(long seconds) {
        mBinding.btnVerifyCode.setEnabled(false);
        mBinding.btnVerifyCode.setTextSize(14);
        mBinding.btnVerifyCode.setText(getResources().getString(R.string.yozo_ui_send_percentage, seconds));
    }

    /**
     * Re-enables the button with the resend label at a smaller 11sp size.
     */
    final void verifyCodeShowingEnd() {
        mBinding.btnVerifyCode.setEnabled(true);
        mBinding.btnVerifyCode.setTextSize(11);
        mBinding.btnVerifyCode.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For recovery and registration, RESULT_OK leads to a login with the stored credentials.
        // For SMS login, RESULT_OK means that screen already logged in, so this one just closes.
        // Any other result is ignored.
        if (requestCode == requestCodeFindPwd) {
            if (resultCode == RESULT_OK) {
                autoLogin();
            }
        }
        if (requestCode == requestCodeLoginBySms) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
        if (requestCode == requestCodeRegisterAccount) {
            if (resultCode == RESULT_OK) {
                autoLogin();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The same view model is bound to the new layout, so state held in it carries over. The
        // watcher must be attached again to the new account field.
        updateConfiguration(newConfig);
        initEditorActionListener();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so it survives the layout swaps done in updateConfiguration.
        viewModel = ViewModelProviders.of(this).get(LoginUsePwdViewModel.class);

        // The layout must exist before the next two calls, since both use mBinding views.
        updateConfiguration(getResources().getConfiguration());
        initViewModel();
        initEditorActionListener();

        // For login_by_account, login_by_auth_os and get_sms_code, the wait dialog follows
        // isExecuting. For the auth_by_weixin and auth_by_dingtalk types, the "code" from the
        // bundle is passed to the matching view-model login. Other types, including the work_login
        // this screen posts, are ignored.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, info -> {
            switch (info.getType()) {

                case login_by_account:
                case login_by_auth_os:
                case get_sms_code:
                    if (info.isExecuting()) {
                        showWaitDialog();
                    } else {
                        dismissWaitDialog();
                    }
                    break;
                case auth_by_weixin: {
                    String weiXinCode = info.getBundle().getString("code");
                    viewModel.loginWithWeiXin(weiXinCode);
                    break;
                }
                case auth_by_dingtalk: {
                    String weiXinCode = info.getBundle().getString("code");
                    viewModel.loginWithDingDing(weiXinCode);
                    break;
                }
            }
        });
        // If a countdown from an earlier code request is still running, the SMS section is shown
        // and runnable resumes updating the button.
        if (CountDownUtil.needShow()) {
            viewModel.showSmsLayout();
            LoadTimeTaskUtils.getInstance(waitShowDialog).initData(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        dismissWaitDialog();
        super.onDestroy();
        // Stops the ticks so runnable no longer updates views of a destroyed activity.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
    }

    /**
     * Each tick switches to the UI thread because it changes views. It shows the remaining
     * seconds, and once CountDownUtil.needShow() turns false it stops ticking and shows the resend
     * label.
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
     * The layouts call these methods through the instance given to setClick in ProxyBinding.
     */
    public class ClickProxy {
        private Context getContext() {
            return LoginActivity.this;
        }

        /**
         * Device type 1 opens FindPwdActivity and any other type opens the Mini variant. The typed
         * account is passed only if LoginUtil accepts it as a phone number.
         */
        public void findPassword() {
            Intent intent = new Intent();
            if (DeviceInfo.getCurrentDeviceType() == 1)
                intent.setClass(getContext(), FindPwdActivity.class);
            else
                intent.setClass(getContext(), FindPwdActivityMini.class);
            String account = viewModel.accountContent.get();
            if (LoginUtil.isPhoneNumber(account)) {
                intent.putExtra("account", account);
            }
            startActivityForResult(intent, requestCodeFindPwd);
        }

        public void getVerifyCode() {
            viewModel.getVerifyCode();
        }

        public void loadCaptcha() {
            viewModel.loadCaptcha();
        }

        public void login() {
            InputUtil.hideInput(getContext(), getCurrentFocus());
            viewModel.loginWithAccountPassword();
        }

        public void loginByDingDing() {
            AuthSdk.authToDingDing(getContext());
        }

        /**
         * The account is passed exactly as typed, so the SMS screen can prefill it.
         */
        public void loginBySms() {
            WriteActionLog.onEvent(LoginActivity.this, "HOME_MESSAGE_LOGIN");

            Intent intent = new Intent();
            if (DeviceInfo.getCurrentDeviceType() == 1)
                intent.setClass(getContext(), LoginBySmsActivity.class);
            else
                intent.setClass(getContext(), LoginBySmsActivityMini.class);
            intent.putExtra("account", viewModel.accountContent.get());

            startActivityForResult(intent, requestCodeLoginBySms);

        }

        public void loginByWeiXin() {
            AuthSdk.authToWeiXin(getContext());
        }

        /**
         * The privacy and service screens differ only in the isPrivacy flag. The screen variant
         * here is chosen by isMiniPad, not by device type.
         */
        public void privacyStatement() {
            Intent intent = new Intent(getContext(), DeviceInfo.isMiniPad() ? PrivacyStatementActivityMini.class : PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", true);
            startActivity(intent);
        }

        public void registerPage() {
            Intent intent = new Intent();
            if (DeviceInfo.getCurrentDeviceType() == 1) {
                intent.setClass(getContext(), RegisterAccountActivity.class);
            } else {
                intent.setClass(getContext(), RegisterAccountActivityMini.class);
            }
            startActivityForResult(intent, requestCodeRegisterAccount);
        }

        public void serviceStatement() {
            Intent intent = new Intent(getContext(), DeviceInfo.isMiniPad() ? PrivacyStatementActivityMini.class : PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", false);
            startActivity(intent);
        }
    }

    /**
     * Hides the difference between the two generated binding classes behind one set of fields.
     * Each setter also attaches a new ClickProxy, the view model and the title bar. Only the
     * landscape layout turns off refresh and load-more on smartRefreshLayout.
     */
    private class ProxyBinding {
        private TextView btnVerifyCode;
        private EditText etAccount;
        private EditText etSms;
        private EditText etPwd;

        private void setLandImp(DeskYozoUiLoginUsePasswordBinding landImp) {
            this.etSms = landImp.etSms;
            this.etAccount = landImp.etAccount;
            this.btnVerifyCode = landImp.btnVerifycode;
            this.etPwd=landImp.etPwd;
            landImp.smartRefreshLayout.setEnableLoadMore(false);
            landImp.smartRefreshLayout.setEnableRefresh(false);
            landImp.setClick(new ClickProxy());
            landImp.setVm(viewModel);
            landImp.setTitleBarListener(TitleBar.Builder.build(LoginActivity.this));
        }

        private void setPortImp(DeskYozoUiLoginUsePasswordPortBinding portImp) {
            this.etSms = portImp.etSms;
            this.etAccount = portImp.etAccount;
            this.btnVerifyCode = portImp.btnVerifycode;
            this.etPwd = portImp.etPwd;
            portImp.setClick(new ClickProxy());
            portImp.setVm(viewModel);
            portImp.setTitleBarListener(TitleBar.Builder.build(LoginActivity.this));
        }
    }
}
