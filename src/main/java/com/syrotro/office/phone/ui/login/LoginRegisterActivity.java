/*
 * Runs a two-step phone registration screen. The first step checks the account, the password and
 * the privacy checkbox. The second step requests an SMS code behind an image captcha, validates
 * that code, and then registers the user. The register button's text records which step is active,
 * and the back arrow resets it. RegisterCountDownTask shares verifycodeTV and waitShowDialog with
 * this activity to drive the resend countdown. It is started after an SMS request succeeds and
 * stopped on validation, on request errors and on destroy.
 */
package com.syrotro.office.phone.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotro.WriteActionLog;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import okhttp3.FormBody;
import okhttp3.Response;

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {

    private CheckBox cb_privacy;

    private ImageView mImageView;
    private EditText pwdET;
    private EditText passwordET;
    private EditText emailOrPhoneET;
    private EditText codeEdt;

    Button verifycodeTV;
    private TextView tv_register_service, tv_privacy;
    private Button btn_register;
    private LinearLayout ll_code, ll_phone_pwd, ll_login;
    Context mContext;
    /**
     * Built when the activity is constructed, before onCreate; it only keeps this activity
     * reference and later reads verifycodeTV and waitShowDialog from it.
     */
    Runnable runnable = new RegisterCountDownTask(this);
    WaitShowDialog waitShowDialog;

    private void initData() {
        // Depends on initView having run first, so waitShowDialog is already created when it is
        // passed to LoadTimeTaskUtils.
        LoadTimeTaskUtils.getInstance(waitShowDialog).initData(runnable);
        mImageView = findViewById(R.id.iv_figure_code);
        mImageView.setOnClickListener(this);
        // mImageView must be looked up before this call because loadImage's callback writes the
        // captcha bitmap into it.
        loadImage();
    }

    private void initView() {
        mContext = this;
        // This shared dialog is used as the progress dialog for the SMS request and is handed to
        // LoadTimeTaskUtils; the SMS validation request creates its own separate dialog.
        waitShowDialog = new WaitShowDialog(mContext, R.style.yozo_ui_dialog_style,
                getResources().getString(R.string.yozo_ui_in_request));
        btn_register = findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        findViewById(R.id.iv_add_back).setOnClickListener(this);
        findViewById(R.id.tv_pwd_login2).setOnClickListener(this);
        verifycodeTV = findViewById(R.id.btn_verifycode);
        verifycodeTV.setOnClickListener(this);

        pwdET = findViewById(R.id.et_pwd);
        passwordET = findViewById(R.id.et_password);
        ll_code = findViewById(R.id.ll_code);
        ll_login = findViewById(R.id.ll_login);
        ll_phone_pwd = findViewById(R.id.ll_pwd);
        emailOrPhoneET = findViewById(R.id.et_account);
        codeEdt = findViewById(R.id.et_figure_code);
        // Starts in step one: only the login section is shown and the button carries
        // yozo_ui_login1, which sends the next tap to the step-one branch of onClick.
        ll_code.setVisibility(View.GONE);
        ll_phone_pwd.setVisibility(View.GONE);
        ll_login.setVisibility(View.VISIBLE);
        btn_register.setText(R.string.yozo_ui_login1);
        cb_privacy = findViewById(R.id.checkbox_privacy);
        tv_privacy = findViewById(R.id.tv_register_privacy);
        tv_privacy.setOnClickListener(this);
        tv_register_service = findViewById(R.id.tv_register_service);
        tv_register_service.setOnClickListener(this);


    }

    /**
     * 短信验证码校验成功回调，继续注册
     */
    private void onChallengeValidateSmsSuccess(String phoneNumber, String codeNumber, String password) {
        // Stops the resend countdown and restores the button's enabled state, size and text before
        // the register request goes out.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        verifycodeTV.setEnabled(true);
        verifycodeTV.setTextSize(14);
        verifycodeTV.setText(getResources().getString(R.string.yozo_ui_get_code));

        registerUser(phoneNumber, codeNumber, password);
    }

    /**
     * 请求短信成功
     */
    private void onRequireSmsCodeSuccess() {
        //隐藏登录手机验证dialog
        if (waitShowDialog != null && waitShowDialog.isShowing()) {
            waitShowDialog.dismiss();
        }
        // Dismisses the request dialog first, then starts the countdown task that updates
        // verifycodeTV until CountDownUtil reports the countdown is over.
        LoadTimeTaskUtils.getInstance(waitShowDialog).startLoadTimeTask(runnable);

    }

    public void loadImage() {
        // Fetches a fresh captcha image asynchronously and shows it in mImageView. It is called on
        // create, on tapping the image, and after a failed SMS request.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getCaptcha(), new RxSafeObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mImageView.setImageBitmap(bitmap);
            }
        });
    }


    @Override
    public void onClick(View v) {
        boolean isPrivacy = false;
        // Both text links open the same statement screen; the boolean extra is true only for the
        // privacy link and false for the service terms.
        if (v.getId() == R.id.tv_register_privacy || v.getId() == R.id.tv_register_service) {
            if (v.getId() == R.id.tv_register_privacy) {
                isPrivacy = true;
            }
            Intent intent = new Intent(this, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", isPrivacy);
            startActivity(intent);
            return;
        }

        if (v.getId() == R.id.btn_register) {
            // The button text is the step flag. yozo_ui_login2 means the code section is visible,
            // so this branch submits the code and then registers. Any other text runs the step-one
            // checks.
            if (btn_register.getText().toString().equals(getString(R.string.yozo_ui_login2))) {
                String phoneNumber = emailOrPhoneET.getText().toString().trim();
                // The SMS code is read from pwdET. Phone, code and password are read again at
                // submit time, so any edits made after step one are what gets sent.
                String codeNumber = pwdET.getText().toString();
                String password = passwordET.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showShort(R.string.yozo_ui_tele_number);
                    return;
                }

                if (TextUtils.isEmpty(codeNumber)) {
                    ToastUtil.showShort(R.string.yozo_ui_input_code);
                    return;
                }

                if (!LoginUtil.isPhoneNumber(phoneNumber)) {
                    ToastUtil.showShort(R.string.yozo_ui_pls_enter_correct_phone_num);
                    return;
                }

                if (!NetWorkCheckUtil.isNetWorkConnected(mContext)) {
                    ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    return;
                }
                // Registration only starts from onNext. A failed validation therefore leaves the
                // form in step two, and the user can retry.
                RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().challengeValidateSms(phoneNumber, codeNumber), new RxSafeObserver<Response>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Response response) {
                        super.onNext(response);
                        onChallengeValidateSmsSuccess(phoneNumber, codeNumber, password);
                    }
                }.setProgressDialog(new WaitShowDialog(mContext, R.style.yozo_ui_dialog_style,
                        getResources().getString(R.string.yozo_ui_in_request))));
            } else {
                String phone = emailOrPhoneET.getText().toString().trim();
                String pwd = passwordET.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(R.string.yozo_ui_tele_number);
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShort(R.string.yozo_ui_input_pwd);
                    return;
                }

                // The checks run in order: empty phone, empty password, password rule, privacy
                // consent, then phone format. Only the first failure is reported.
                if (!LoginUtil.isLetterDigit(pwd)) {
                    ToastUtil.showShort(R.string.yozo_ui_warning_pls_reenter_pwd_with_pwd_rule);
                    return;
                }

                if (!cb_privacy.isChecked()) {
                    // The dialog's OK button does nothing but close it; the user must tick the
                    // checkbox and tap again.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.yozo_ui_dialog_hint)
                            .setMessage(R.string.yozo_ui_register_read_privacy_prompt)
                            .setPositiveButton(R.string.yozo_ui_base_dialog_string_ok, (dialog1, which) -> {
                            }).create();
                    dialog.show();
                    return;
                }

                if (!LoginUtil.isPhoneNumber(phone)) {
                    ToastUtil.showShort(R.string.yozo_ui_pls_enter_correct_phone_num);
                    return;
                }
                //隐藏登录布局
                ll_code.setVisibility(View.VISIBLE);
                ll_phone_pwd.setVisibility(View.VISIBLE);
                ll_login.setVisibility(View.GONE);
                // Switching the text to yozo_ui_login2 sends the next tap on this button to the
                // submit branch above.
                btn_register.setText(R.string.yozo_ui_login2);
            }
        } else if (v.getId() == R.id.tv_pwd_login2) {
            // Ends the shared countdown before closing, so it does not carry over into the login
            // screen that opens next.
            CountDownUtil.onStopCountTime();
            finish();
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(mContext);
        } else if (v.getId() == R.id.iv_figure_code) {
            if (!NetWorkCheckUtil.isNetWorkConnected(mContext)) {
                ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                return;
            }
            loadImage();
        } else if (v.getId() == R.id.iv_add_back) {
            // In step two, the back arrow returns to step one and restores the login1 text instead
            // of closing; in step one it finishes the activity.
            if (ll_code.getVisibility() == View.VISIBLE) {
                ll_code.setVisibility(View.GONE);
                ll_phone_pwd.setVisibility(View.GONE);
                ll_login.setVisibility(View.VISIBLE);
                btn_register.setText(R.string.yozo_ui_login1);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.btn_verifycode) {
            // The phone is used untrimmed here, unlike in the two register branches, so
            // surrounding spaces reach isPhoneNumber as typed.
            String phone = emailOrPhoneET.getText().toString();
            if ("".equals(phone)) {
                ToastUtil.showShort(R.string.yozo_ui_tele_number);
                return;
            }
            if (!LoginUtil.isPhoneNumber(phone)) {
                ToastUtil.showShort(R.string.yozo_ui_warining_phone_num_format_error);
                return;
            }
            if (!NetWorkCheckUtil.isNetWorkConnected(mContext)) {
                ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                return;
            }
            String codeNum = codeEdt.getText().toString();
            if ("".equals(codeNum)) {
                ToastUtil.showShort(R.string.yozo_ui_warning_pls_enter_img_vertify_code);
                return;
            }

            // The form sends the phone, the typed image captcha and type "3" to the SMS-code
            // endpoint.
            FormBody build = new FormBody.Builder()
                    .add("phone", phone)
                    .add("captcha", codeNum)
                    .add("type", "3").build();
            //请求短信验证码
            RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().requireSmsCode(build), new RxSafeObserver<YozoBaseResponse>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    Log.d("LoginRegister", "requireSmsCode onError");

                    // On failure a new captcha image is loaded, the countdown is stopped, and the
                    // button is reset so the user can request again.
                    loadImage();
                    LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
                    verifycodeTV.setEnabled(true);
                    verifycodeTV.setTextSize(14);
                    verifycodeTV.setText(getResources().getString(R.string.yozo_ui_get_code));
                }

                @Override
                public void onNext(@androidx.annotation.NonNull YozoBaseResponse yozoBaseResponse) {
                    super.onNext(yozoBaseResponse);
                    Log.d("LoginRegister", "requireSmsCode onNext");
                    onRequireSmsCodeSuccess();
                }
            }.setProgressDialog(waitShowDialog));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_login_register);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown task handed to LoadTimeTaskUtils before the activity is torn down.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always closes the screen, even in step two, unlike the on-screen
        // back arrow; the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the registration request. On success it shows a toast, logs HOME_REGISTER_ACCOUNT and
     * closes the screen. On error it shows a toast that includes the error message.
     */
    public void registerUser(String phoneNumber, String codeNumber, String pwd) {

        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().registerUser(phoneNumber, codeNumber, pwd), new RxSafeObserver<Boolean>() {
            @Override
            public void onError(@androidx.annotation.NonNull Throwable t) {
                super.onError(t);
                ToastUtil.showShort(getString(R.string.yozo_ui_register_fail_with_error_msg, t.getMessage()));
            }

            @Override
            public void onNext(@androidx.annotation.NonNull Boolean aBoolean) {
                super.onNext(aBoolean);
                ToastUtil.showShort(R.string.yozo_ui_register_success);
                WriteActionLog.onEvent(LoginRegisterActivity.this, "HOME_REGISTER_ACCOUNT");
                finish();
            }
        });
    }
}
