/*
 * Drives password recovery by phone number: requesting an SMS code and then checking that code.
 * Both actions check their input first and stop at the first failure, showing a toast. Results go
 * out through LiveData, and each success posts the current Date so observers see a new value every
 * time.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.Date;

import okhttp3.FormBody;
import okhttp3.Response;

public class FindPwdViewModel extends ViewModel {

    public final ObservableField<String> accountContent = new ObservableField<>();
    public final ObservableField<String> smsCodeContent = new ObservableField<>();

    public final MutableLiveData<Throwable> getSmsCodeError = new MutableLiveData<>();
    public final MutableLiveData<Date> getSmsCodeSuccess = new MutableLiveData<>();
    public final MutableLiveData<Date> challengeValidateSmsSuccess = new MutableLiveData<>();

    /**
     * Checks the account, then the code, then the phone format, so an empty account is reported
     * before an empty code.
     */
    public void findPassword() {
        String accountName = accountContent.get();
        String smsCode = smsCodeContent.get();
        if (TextUtils.isEmpty(accountName)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShort(R.string.yozo_ui_input_code);
            return;
        }

        if (!LoginUtil.isPhoneNumber(accountName)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }
        // Success posts to challengeValidateSmsSuccess. Errors are not routed to any LiveData
        // here; they go to the observer's base handling, tagged challenge_validate_sms.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().challengeValidateSms(accountName, smsCode), new RxSafeObserver<Response>() {
                    @Override
                    public void onNext(Response o) {
                        super.onNext(o);
                        challengeValidateSmsSuccess.setValue(new Date());
                    }
                }.setTaskType(AsynTaskInfo.Type.challenge_validate_sms)
        );
    }

    /**
     * Needs a non-empty account in phone format before sending the request.
     */
    public void getVerifyCode() {
        String accountName = accountContent.get();
        if (TextUtils.isEmpty(accountName)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        if (!LoginUtil.isPhoneNumber(accountName)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }
        // The form sends the account as "phone" with the fixed "type" value "4".
        FormBody formBody = new FormBody.Builder()
                .add("phone", accountName)
                .add("type", "4").build();
//发送数据
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance().requireSmsCode(formBody),
                new RxSafeObserver<YozoBaseResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The throwable is passed to the view so it can react to a failed send.
                        getSmsCodeError.setValue(throwable);
                    }

                    @Override
                    public void onNext(YozoBaseResponse loginResponse) {
                        super.onNext(loginResponse);
                        // The current time marks each successful send as a new event.
                        getSmsCodeSuccess.setValue(new Date());
                    }

                }.setTaskType(AsynTaskInfo.Type.get_sms_code)
        );

    }
}
