/*
 * Password recovery screen driven by SMS: the user enters a phone number, requests a code, then
 * submits the phone and code for validation. Both actions check the input and the network before
 * calling RemoteDataSourceImpl through RxSafeHelper, with waitShowDialog as the progress dialog. A
 * successful code request starts CountDownRefreshTask through LoadTimeTaskUtils, and that task
 * keeps updating verifyCodeTv. A successful validation, a failed code request or onDestroy stop
 * the task and reset the button. On a successful validation, the phone and code go to
 * ResetPwdActivity and this screen finishes.
 */
package com.syrotro.office.phone.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.syrotro.WriteActionLog;
import com.syrotro.io.exception.ExceptionFactory;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.phone.R;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import okhttp3.FormBody;
import okhttp3.Response;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener {


    private EditText pwdEt;
    private EditText phoneEtText;
    /**
     * Created at construction with a reference to this activity. The same instance is registered
     * in initView and started after each accepted SMS request.
     */
    Runnable runnable = new CountDownRefreshTask(this);
    /**
     * Package-private, like verifyCodeTv, because CountDownRefreshTask reads both fields directly.
     */
    WaitShowDialog waitShowDialog;
    Button verifyCodeTv;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_find_pwd);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        initView();
    }


    private void initView() {
        mContext = this;

        /*------------------显示加载进度------------------*/
        // 显示加载进度
        waitShowDialog = new WaitShowDialog(
                mContext,
                R.style.yozo_ui_dialog_style,
                getResources().getString(R.string.yozo_ui_in_request));

        // Every LoadTimeTaskUtils call in this class passes waitShowDialog, so the dialog has to
        // be built before this line.
        LoadTimeTaskUtils.getInstance(waitShowDialog).initData(runnable);
        pwdEt = findViewById(R.id.et_pwd);
        phoneEtText = findViewById(R.id.et_account);

        verifyCodeTv = findViewById(R.id.btn_verifycode);
        verifyCodeTv.setOnClickListener(this);
        findViewById(R.id.btn_true).setOnClickListener(this);
        findViewById(R.id.iv_add_back).setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the task started in onRequireSmsCodeSuccess, so CountDownRefreshTask is not left
        // updating a destroyed activity's button.
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs from the validation observer's onNext. It stops the countdown and resets the button,
     * then passes smsCode before phone to ResetPwdActivity.instance.
     */
    private void onChallengeValidateSmsSuccess(String phone, String smsCode) {
        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
        verifyCodeTv.setEnabled(true);
        verifyCodeTv.setTextSize(14);
        verifyCodeTv.setText(getResources().getString(R.string.yozo_ui_get_code));
        ResetPwdActivity.instance(mContext, smsCode, phone);
        //结束当前页面
        finish();
    }


    /**
     * Runs only after the server accepts the SMS request. It logs the event and starts
     * CountDownRefreshTask, which keeps verifyCodeTv disabled until CountDownUtil reports the
     * countdown is over.
     */
    private void onRequireSmsCodeSuccess() {
        WriteActionLog.onEvent(FindPwdActivity.this, "HOME_FIND_PASSWORD");
        // 开始验证码倒计时
        LoadTimeTaskUtils.getInstance(waitShowDialog).startLoadTimeTask(runnable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add_back) {
            finish();
        } else if (id == R.id.btn_true) {
            takeToFindPwd();
        } else if (id == R.id.btn_verifycode) {
            getPhoneCode();
        }
    }

    /**
     * Only the phone is trimmed, and the SMS code is sent exactly as typed. The checks run in this
     * order: empty phone, empty code, phone format, network. Each failed check shows one toast and
     * returns.
     */
    private void takeToFindPwd() {
        final String phone = phoneEtText.getText().toString().trim();
        final String smsCode = pwdEt.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShort(R.string.yozo_ui_input_code);
            return;
        }

        if (!LoginUtil.isPhoneNumber(phone)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }

        if (!NetWorkCheckUtil.isNetWorkConnected(mContext)) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return;
        }

        // Uses bindOnYoZoUI, whereas getPhoneCode uses bindOnUI. Only onNext is overridden here,
        // so a failed validation gets RxSafeObserver's default error handling and the countdown
        // keeps running.
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance()
                        .challengeValidateSms(phone, smsCode),
                new RxSafeObserver<Response>() {
                    @Override
                    public void onNext(Response yozoBaseResponse) {
                        super.onNext(yozoBaseResponse);
                        onChallengeValidateSmsSuccess(phone, smsCode);
                    }
                }.setProgressDialog(waitShowDialog)
        );
    }

    /**
     * 当用户点击获取验证码的按钮时，就给服务器发送请求，返回请求数据
     */
    private void getPhoneCode() {

        // Unlike in takeToFindPwd, the phone is not trimmed here, so surrounding spaces reach the
        // empty check, the format check and the request body.
        String phone = phoneEtText.getText().toString();
        // Returns silently, with no toast, when BlockUtil reports a block.
        if (BlockUtil.isBlocked()) {
            return;
        }

        if ("".equals(phone)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }

        if (!LoginUtil.isPhoneNumber(phone)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }

        if (!NetWorkCheckUtil.isNetWorkConnected(mContext)) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return;
        }

        FormBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("type", "4")
                .build();


        RxSafeHelper.bindOnUI(
                RemoteDataSourceImpl.getInstance()
                        .requireSmsCode(body),
                new RxSafeObserver<YozoBaseResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error text decides the toast: if it contains one particular marker
                        // substring, the frequent-operation warning is shown long; otherwise the
                        // raw message is shown short.
                        final String errorMsg = ExceptionFactory.create(t).getErrorMsg();
                        if (errorMsg.contains("触发")) {
                            ToastUtil.showLong(R.string.yozo_ui_warning_frequent_operation);
                        } else {
                            ToastUtil.showShort(errorMsg);
                        }
                        // Stops any countdown and puts the button back to its get-code label at
                        // size 14, the same reset used after a successful validation.
                        LoadTimeTaskUtils.getInstance(waitShowDialog).stopLoadTimeTask();
                        verifyCodeTv.setEnabled(true);
                        verifyCodeTv.setTextSize(14);
                        verifyCodeTv.setText(getResources().getString(R.string.yozo_ui_get_code));
                    }

                    @Override
                    public void onNext(YozoBaseResponse yozoBaseResponse) {
                        super.onNext(yozoBaseResponse);
                        onRequireSmsCodeSuccess();
                    }
                }.setProgressDialog(waitShowDialog)
        );
    }


}
