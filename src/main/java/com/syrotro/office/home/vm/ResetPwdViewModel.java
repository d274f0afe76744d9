/*
 * Completes a password reset. The account and verification code arrive through a Bundle, and the
 * user types the new password twice. After local checks, the values go to the remote
 * modifyPassword call. Success is signalled by putting a new Date in resetSuccess; a failed call
 * leaves it untouched.
 */
package com.syrotro.office.home.vm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;
import com.syrotro.office.home.util.InputCheckUtil;

import java.util.Date;

import okhttp3.Response;

public class ResetPwdViewModel extends UIViewModel {
    public final ObservableField<String> accountContent1 = new ObservableField<>();
    public final ObservableField<String> accountContent2 = new ObservableField<>();

    private final ObservableField<String> account = new ObservableField<>();
    private final ObservableField<String> verifyCode = new ObservableField<>();

    public final ObservableField<Date> resetSuccess = new ObservableField<>();

    public ResetPwdViewModel() {
        super();
    }

    /**
     * Must run before requireResetPsw, because the stored account and code are what modifyPassword
     * receives; a missing key leaves its field null.
     */
    public void initByBundle(Bundle bundle) {
        account.set(bundle.getString("account"));
        verifyCode.set(bundle.getString("verifyCode"));
    }

    public void requireResetPsw() {
        String pwd = accountContent1.get();
        String confirmPwd = accountContent2.get();
        //密码
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(R.string.yozo_ui_input_pwd);
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.showShort(R.string.yozo_ui_sure_pwd_please);
            return;
        }

        if (!pwd.equals(confirmPwd)) {
            ToastUtil.showShort(R.string.yozo_ui_2_pwd_not_same);
            return;
        }
        //密码正则
        if (!"".equals(InputCheckUtil.checkPwd(pwd))) {
            ToastUtil.showShort(InputCheckUtil.checkPwd(pwd));
            return;
        }

        // Uses a plain RxSafeObserver, so the uiLoadingFlag inherited from UIViewModel is not
        // switched by this request.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().modifyPassword(account.get(), verifyCode.get(), pwd, confirmPwd), new RxSafeObserver<Response>() {
            @Override
            public void onNext(Response response) {
                super.onNext(response);
                // ObservableField only notifies when the new value is a different reference, so a
                // new Date makes every success notify.
                resetSuccess.set(new Date());
            }
        });
    }
}
