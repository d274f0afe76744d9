/*
 * Handles SMS and third-party login. It validates the phone number and code held in the bound
 * fields, calls the remote data source and reports outcomes through LiveData. Success signals are
 * Date stamps, so each event is a new value even when it repeats. getVerifyCode requests a code
 * and loginWithMsg submits it with the number, while showFigureLayout and showDefaultLayout toggle
 * the captcha row. Results are delivered with setValue, which LiveData only accepts on the main
 * thread.
 */
package com.syrotro.office.home.vm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.remote.bean.response.YozoErrorResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import io.reactivex.Observable;

import java.util.Date;

import okhttp3.FormBody;

public class LoginUseMsgViewModel extends ViewModel {
    public final ObservableField<String> accountContent = new ObservableField<>();
    public final ObservableField<String> smsCodeContent = new ObservableField<>();
    /**
     * True while the image captcha row is shown; set by showFigureLayout and cleared by
     * showDefaultLayout.
     */
    public final ObservableBoolean imgCodeLayoutVisibility = new ObservableBoolean();
    /**
     * Holds the latest captcha image, replaced on each successful loadCaptcha.
     */
    public final ObservableField<Drawable> drawable = new ObservableField<>();
    public final ObservableField<String> figureCodeContent = new ObservableField<>();
    public final MutableLiveData<Date> loginSuccessFromAuthThird = new MutableLiveData<>();
    public final MutableLiveData<Date> loginSuccessFromMsg = new MutableLiveData<>();
    public final MutableLiveData<YozoErrorResponse> loginError = new MutableLiveData<>();
    public final MutableLiveData<Throwable> getSmsCodeError = new MutableLiveData<>();
    public final MutableLiveData<Date> getSmsCodeSuccess = new MutableLiveData<>();

    private void loginSuccessFromAuthThird() {
        loginSuccessFromAuthThird.setValue(new Date());
    }


    private void loginSuccessFromSms() {
        loginSuccessFromMsg.setValue(new Date());

    }

    public void getVerifyCode() {
        String number = accountContent.get();
        // Checks run in order, empty number first and then format; either failure shows a toast
        // and sends no request.
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }

        if (!LoginUtil.isPhoneNumber(number)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }

        FormBody formBody = new FormBody.Builder()
                .add("phone", number)
                .add("type", "2").build();
        Observable<YozoBaseResponse> obser = RemoteDataSourceImpl.getInstance().requireSmsCode(formBody);
        // Errors go to getSmsCodeError, and any response, whatever its content, fires
        // getSmsCodeSuccess.
        RxSafeHelper.bindOnYoZoUI(obser, new RxSafeObserver<YozoBaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getSmsCodeError.setValue(e);
            }

            @Override
            public void onNext(YozoBaseResponse response) {
                super.onNext(response);
                getSmsCodeSuccess.setValue(new Date());

            }
        }.setTaskType(AsynTaskInfo.Type.get_sms_code));

    }


    public void loadCaptcha() {
        Observable<Bitmap> observable = RemoteDataSourceImpl.getInstance().getCaptcha();
        RxSafeHelper.bindOnYoZoUI(observable, new RxSafeObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap captchaBitmap) {
                super.onNext(captchaBitmap);
                updateFigureImage(captchaBitmap);
            }
        });
    }


    public void loginWithDingDing(String data) {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().loginByDingDing(data),
                new RxSafeObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        loginSuccessFromAuthThird();
                    }
                }.setTaskType(AsynTaskInfo.Type.login_by_auth_os));

    }


    public void loginWithMsg() {
        String number = accountContent.get();
        String verifyCode = smsCodeContent.get();
        // Validation order is empty number, number format, then empty code; the format failure
        // shows a different message from getVerifyCode.
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        if (!LoginUtil.isPhoneNumber(number)) {
            ToastUtil.showShort(R.string.yozo_ui_warining_phone_num_format_error);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort(R.string.yozo_ui_input_code);
            return;
        }

        Observable<Boolean> observer = RemoteDataSourceImpl.getInstance().loginBySms(number, verifyCode);
        RxSafeHelper.bindOnYoZoUI(observer, new RxSafeObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                loginSuccessFromSms();
            }
        }.setTaskType(AsynTaskInfo.Type.login_by_account));


    }

    public void loginWithWeiXin(String code) {

        Observable<Boolean> loginResult = RemoteDataSourceImpl.getInstance().loginByWeiXin(code);

        RxSafeHelper.bindOnYoZoUI(loginResult, new RxSafeObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                loginSuccessFromAuthThird();
            }


        }.setTaskType(AsynTaskInfo.Type.login_by_auth_os));

    }


    /**
     * Hides the captcha row and blanks all three inputs; the last captcha drawable is kept.
     */
    public void showDefaultLayout() {
        imgCodeLayoutVisibility.set(false);
        accountContent.set("");
        figureCodeContent.set("");
        smsCodeContent.set("");
    }

    public void showFigureLayout() {
        imgCodeLayoutVisibility.set(true);
        loadCaptcha();
    }

    public void updateFigureImage(Bitmap bitmap) {
        // Wraps the bitmap in a drawable and stores it in the bound field.
        Drawable drawable = new BitmapDrawable(bitmap);
        this.drawable.set(drawable);
    }
}
