/*
 * Drives the password login screen. It checks the account, the password and any extra image or SMS
 * code held in the observable fields, then sends login, SMS-code and captcha requests through
 * RemoteDataSourceImpl, each wrapped by RxSafeHelper. Results leave the view model only through
 * the MutableLiveData fields, and each success carries the Date of the event. A server error on
 * password login can switch the form into captcha mode or SMS mode, and the visible mode then
 * decides which extra code the next attempt must include.
 */
package com.syrotro.office.home.vm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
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

import java.util.Date;

import okhttp3.FormBody;

public class LoginUsePwdViewModel extends ViewModel {

    /**
     * The show methods below set both flags together and leave at most one of them true.
     */
    public final ObservableBoolean smsCodeLayoutVisibility = new ObservableBoolean();
    public final ObservableBoolean imgCodeLayoutVisibility = new ObservableBoolean();
    public final ObservableField<Drawable> drawable = new ObservableField<>();
    public final ObservableField<String> accountContent = new ObservableField<>();
    public final ObservableField<String> passwordContent = new ObservableField<>();
    public final ObservableField<String> figureCodeContent = new ObservableField<>();
    public final ObservableField<String> smsCodeContent = new ObservableField<>();

    /**
     * Each success sets a new Date, so observers get the time of the event rather than any
     * response data.
     */
    public final MutableLiveData<Date> loginSuccessFromAuthThird = new MutableLiveData<>();
    public final MutableLiveData<Date> loginSuccessFromAccountFlag = new MutableLiveData<>();
    public final MutableLiveData<YozoErrorResponse> loginError = new MutableLiveData<>();
    public final MutableLiveData<Throwable> getSmsCodeError = new MutableLiveData<>();
    public final MutableLiveData<Date> getSmsCodeSuccess = new MutableLiveData<>();

    // 登录成功触发事件
    private void loginSuccessFromAccount() {
        loginSuccessFromAccountFlag.setValue(new Date());
    }

    // 第三方账号登录
    private void loginSuccessFromAuthThird() {
        loginSuccessFromAuthThird.setValue(new Date());
    }

    // 是否需要图形或短信验证码
    public boolean getFigureState() {
        // True while either extra code section is visible, that is, after the server asked for a
        // code and before showDefaultLayout resets both flags.
        return smsCodeLayoutVisibility.get() || imgCodeLayoutVisibility.get();
    }

    // 获取 短信验证码
    public void getVerifyCode() {

        String account = accountContent.get();
        // A null or empty account stops here with a prompt, so the phone format check only sees
        // non-empty input.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        if (!LoginUtil.isPhoneNumber(account)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }

        // The account is sent as the phone field, together with a fixed type field.
        FormBody formBody = new FormBody.Builder().add("phone", account).add("type", "4").build();

        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().requireSmsCode(formBody),
                new RxSafeObserver<YozoBaseResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs before the failure is published, so the base
                        // observer's own error handling still happens.
                        super.onError(throwable);
                        getSmsCodeError.setValue(throwable);
                    }

                    @Override
                    public void onNext(@NonNull YozoBaseResponse yozoBaseResponse) {
                        super.onNext(yozoBaseResponse);
                        // Only the time of success is published; the response body is not read.
                        getSmsCodeSuccess.setValue(new Date());
                    }
                }.setTaskType(AsynTaskInfo.Type.get_sms_code));
    }

    /**
     * 加载图形验证码
     */
    public void loadCaptcha() {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getCaptcha(),
                new RxSafeObserver<Bitmap>() {
                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        super.onNext(bitmap);
                        // A successful fetch replaces the shown captcha; this handler never clears
                        // drawable.
                        updateFigureImage(bitmap);
                    }
                });
    }

    /**
     * 获取图片后调用，更新图片
     */
    public void updateFigureImage(Bitmap bitmap) {
        // 更新 图片
        drawable.set(new BitmapDrawable(bitmap));
    }

    /**
     * 账号登陆
     */
    public void loginWithAccountPassword() {

        String account = accountContent.get();
        String password = passwordContent.get();
        String figureCode = figureCodeContent.get();
        String smsCode = smsCodeContent.get();
        boolean isShowFigureCode = imgCodeLayoutVisibility.get();
        boolean isShowSmsCode = smsCodeLayoutVisibility.get();

        // Checks stop at the first failure, in this order: empty account, empty password, phone
        // format, then the captcha and SMS codes, each only when its section is visible.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(R.string.yozo_ui_pls_input_account);
            return;
        }

        if (password == null || TextUtils.isEmpty(password)) {
            ToastUtil.showShort(R.string.yozo_ui_input_pwd);
            return;
        }
        if (!LoginUtil.isPhoneNumber(account)) {
            ToastUtil.showShort(R.string.yozo_ui_warining_phone_num_format_error);
            return;
        }

        // 判断图形验证码
        if (isShowFigureCode && (TextUtils.isEmpty(figureCode))) {
            ToastUtil.showShort(R.string.yozo_ui_pls_input_img_vertify_code);
            return;
        }
        // 判断短信验证码
        if (isShowSmsCode && (TextUtils.isEmpty(smsCode))) {
            ToastUtil.showShort(R.string.yozo_ui_pls_input_phone_vertify_code);
            return;
        }

        // 参数整理
        if (figureCode == null) {
            figureCode = "";
        }
        if (smsCode == null) {
            smsCode = "";
        }

        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().loginByPassword(account, password, figureCode, smsCode),
                new RxSafeObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // The Boolean value is not checked, so any emitted result counts as a
                        // successful login.
                        loginSuccessFromAccount();
                    }

                    @Override
                    public void onYozoError(@NonNull YozoErrorResponse errorResponse) {
                        // 错误码 7 需要图形验证码，8 需要短信验证码
                        passwordContent.set("");
                        // The password is cleared for every server error before the code is
                        // checked. For codes 7 and 8, super.onYozoError is skipped and only the
                        // form mode changes. Any other code goes to the base handling.
                        switch (errorResponse.code) {
                            case "7":
                                showFigureLayout();
                                break;
                            case "8":
                                showSmsLayout();
                                break;
                            default:
                                super.onYozoError(errorResponse);
                                break;
                        }
                    }
                }.setTaskType(AsynTaskInfo.Type.login_by_account));
    }

    /**
     * Entering captcha mode also requests a new image, so each code-7 error shows a fresh captcha.
     */
    public void showFigureLayout() {
        smsCodeLayoutVisibility.set(false);
        imgCodeLayoutVisibility.set(true);

        loadCaptcha();
    }

    /**
     * SMS mode does not send a code by itself; getVerifyCode must be called for that.
     */
    public void showSmsLayout() {
        smsCodeLayoutVisibility.set(true);
        imgCodeLayoutVisibility.set(false);
    }

    /**
     * Returns the form to plain password mode and clears the password and both codes, while
     * keeping the account.
     */
    public void showDefaultLayout() {
        smsCodeLayoutVisibility.set(false);
        imgCodeLayoutVisibility.set(false);

        // 擦除掉之前的内容.
        passwordContent.set("");
        figureCodeContent.set("");
        smsCodeContent.set("");
    }

    /**
     * 钉钉
     */
    public void loginWithDingDing(String dingDingCode) {
        // Any emitted result counts as success, and failures are left to the base observer's
        // handling.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().loginByDingDing(dingDingCode),
                new RxSafeObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        super.onNext(aBoolean);
                        loginSuccessFromAuthThird();
                    }
                }.setTaskType(AsynTaskInfo.Type.login_by_auth_os));
    }

    /**
     * 微信
     */
    public void loginWithWeiXin(String weixinCode) {
        // Follows the same flow as the DingDing login, with the same task type and success signal.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().loginByWeiXin(weixinCode),
                new RxSafeObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean response) {
                        super.onNext(response);
                        loginSuccessFromAuthThird();
                    }
                }.setTaskType(AsynTaskInfo.Type.login_by_auth_os));
    }
}
