/*
 * Runs the last steps of account deletion: requesting an SMS code for a phone number, verifying
 * the code and then deleting the account. getVerifyCode checks the input before making its
 * request, and its results go to getSmsCodeError and getSmsCodeSuccess. deleteCheckWithMsg needs a
 * non-empty code and stored login data. Only when the server's answer parses to true does it call
 * onDeleteCheckSuccess, which deletes the account and posts a Date to deleteSuccess.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.Date;

public class DeleteAccountStep3ViewModel extends ViewModel {

    public final ObservableField<String> accountContent = new ObservableField<>();
    public final ObservableField<String> smsCodeContent = new ObservableField<>();

    /**
     * The LiveData fields carry a Date or Throwable per event, so two events of the same kind
     * still arrive as different values.
     */
    public final MutableLiveData<Date> deleteSuccess = new MutableLiveData<>();
    public final MutableLiveData<Throwable> getSmsCodeError = new MutableLiveData<>();
    public final MutableLiveData<Date> getSmsCodeSuccess = new MutableLiveData<>();

    public void deleteCheckWithMsg() {
        String smsCode = smsCodeContent.get();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShort(R.string.yozo_ui_input_code);
            return;
        }
        // Phone and user id for the check come from the stored login data, not from
        // accountContent.
        LoginResp loginData = AppInfoManager.getInstance().loginData.getValue();
        if (null == loginData) {
            ToastUtil.showShort("数据异常，请先登录");
            return;
        }
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().checkUserCancellationSms(smsCode, loginData.getPhone(), loginData.getUserId())
        .map(Boolean::parseBoolean), new RxSafeObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (Boolean.TRUE.equals(aBoolean)) {
                    onDeleteCheckSuccess();
                }
            }
        });
    }

    public void getVerifyCode() {
        String account = accountContent.get();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        // A number must pass both the empty check and LoginUtil.isPhoneNumber before any request
        // is made. Each failure shows its own toast.
        if (!LoginUtil.isPhoneNumber(account)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().challengeUserCancellationSms(account), new RxSafeObserver<YozoBaseResponse>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // These callbacks use setValue, not postValue, so they must run on the main
                // thread, which LiveData enforces.
                getSmsCodeError.setValue(error);
            }

            @Override
            public void onNext(YozoBaseResponse response) {
                super.onNext(response);
                getSmsCodeSuccess.setValue(new Date());
            }
        }.setTaskType(AsynTaskInfo.Type.get_sms_code));
    }

    /**
     * Called only after the code check returns true. The deletion counts as successful only when
     * the response reports API success.
     */
    private void onDeleteCheckSuccess() {
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance().deleteAccount()
                        .map(YozoBaseResponse::apiSuccess), new RxSafeObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (Boolean.TRUE.equals(aBoolean)) {
                            deleteSuccess.postValue(new Date());
                        }
                    }
                });
    }

}
