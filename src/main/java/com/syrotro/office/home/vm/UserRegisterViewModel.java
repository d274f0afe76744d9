/*
 * Drives a two-step phone registration form. Step one checks the phone number, password and
 * agreement box, then loads an image captcha and switches the form to step two. Step two requests
 * an SMS code using the typed captcha, then registers by validating that code before creating the
 * user. nextContent doubles as the step marker: it holds the next-button label resource, and
 * confirm and onBackPressed compare it to decide which step is active. Outcomes are reported
 * through LiveData fields for the screen to observe.
 */
package com.syrotro.office.home.vm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import java.util.Objects;

import okhttp3.FormBody;

public class UserRegisterViewModel extends ViewModel {
    //验证码
    final public ObservableField<Drawable> drawable = new ObservableField<>();

    //当前模式 第一步输入手机号和密码  第二部输入验证码 》》注册
    final public ObservableField<Boolean> showInfoInput = new ObservableField<>(true);
    /**
     * Always set to the opposite of showInfoInput, by toNext and toInit together.
     */
    final public ObservableField<Boolean> showCodeInput = new ObservableField<>(false);

    //账号
    final public ObservableField<String> accountContent = new ObservableField<>("");
    //密码
    final public ObservableField<String> passwordContent = new ObservableField<>("");

    //图形验证码
    final public ObservableField<String> figureCodeContent = new ObservableField<>("");
    //短信验证码
    final public ObservableField<String> smsCodeContent = new ObservableField<>("");

    //(下一步) / (注册)
    final public ObservableField<Integer> nextContent = new ObservableField<>(R.string.yozo_ui_convert_next);

    //用户协议同意状态
    final public ObservableField<Boolean> checkedContent = new ObservableField<>(false);

    //返回结果
    final public MutableLiveData<Date> registerSuccessFromAccountFlag = new MutableLiveData<>();
    //获取验证码失败
    final public MutableLiveData<Throwable> getSmsCodeError = new MutableLiveData<>();
    //注册失败
    final public MutableLiveData<Throwable> registerError = new MutableLiveData<>();

    //获取验证码成功
    final public MutableLiveData<Date> getSmsCodeSuccess = new MutableLiveData<>();

    //初始化
    final public MutableLiveData<Date> initCame = new MutableLiveData<>();

    /**
     * Posted with true when step one passes every check except the agreement box; the form then
     * stays on step one.
     */
    final public MutableLiveData<Boolean> showPrivacyAlert = new MutableLiveData<>();

    public UserRegisterViewModel() {
        super();
    }

    public void confirm() {

        // Objects.equals compares the boxed resource ids by value. Using == on two Integer objects
        // outside the small cached range would compare references and could fail even for the same
        // id.
        if (Objects.equals(nextContent.get(), R.string.yozo_ui_str_register)) {
            confirmToRegister();
        } else {
            confirmToNext();

        }
    }

    //1.点击下一步判断是 手机号输入 还是验证码输入
    private void confirmToNext() {
        // Checks run in a fixed order and stop at the first failure, each with one toast: empty
        // phone, phone format, empty password, password rule, then agreement.
        String account = accountContent.get();
        String password = passwordContent.get();
        //手机号
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        //手机号正则
        if (!LoginUtil.isPhoneNumber(account)) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_correct_phone_num);
            return;
        }
        //密码
        if (TextUtils.isEmpty(password) || password == null) {
            ToastUtil.showShort(R.string.yozo_ui_input_pwd);
            return;
        }

        //密码正则
        if (!LoginUtil.isLetterDigit(password)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_pls_reenter_pwd_with_pwd_rule);
            return;
        }

        if (Objects.equals(checkedContent.get(), Boolean.FALSE)) {
            showPrivacyAlert.postValue(true);
            return;
        }

        // Only reached when every check passes, so step two is never shown for invalid step-one
        // input.
        toNext();
    }

    //2.点击注册判断是 验证码输入 注册
    private void confirmToRegister() {
        // Repeats every step-one check except the agreement box, then also requires the SMS code.
        String account = accountContent.get();
        String smsCode = smsCodeContent.get();
        String password = passwordContent.get();

        //手机号
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        //手机号正则
        if (!LoginUtil.isPhoneNumber(account)) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_correct_phone_num);
            return;
        }
        //密码
        if (TextUtils.isEmpty(password) || password == null) {
            ToastUtil.showShort(R.string.yozo_ui_input_pwd);
            return;
        }

        //密码正则
        if (!LoginUtil.isLetterDigit(password)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_pls_reenter_pwd_with_pwd_rule);
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            //验证码
            ToastUtil.showShort(R.string.yozo_ui_input_code);
            return;
        }


        // flatMap starts registerUser only after challengeValidateSms emits. A failed validation
        // therefore skips registration, and its error, like one from registerUser, reaches onError
        // and registerError.
        RxSafeHelper.bindOnUI(
                RemoteDataSourceImpl.getInstance().challengeValidateSms(account, smsCode).
                        flatMap(response -> {
                            return RemoteDataSourceImpl.getInstance().registerUser(account, smsCode, password);
                        }),
                new RxSafeObserver<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // postValue is used here, so the error can be reported from any thread.
                        registerError.postValue(throwable);
                    }

                    @Override
                    public void onNext(Boolean statusBase) {
                        super.onNext(statusBase);
                        registerSuccessFromAccount();
                    }
                }.setTaskType(AsynTaskInfo.Type.register)
        );

    }

    //手机号注册成功
    private void registerSuccessFromAccount() {
        // setValue must run on the main thread, unlike the postValue used for the error streams.
        registerSuccessFromAccountFlag.setValue(new Date());
    }

    //(下一步) /(验证码输入)
    private void toNext() {
        // Loads the captcha before step two is shown, because getVerifyCode cannot send its
        // request until the captcha text is filled in.
        loadCaptcha();
        nextContent.set(R.string.yozo_ui_str_register);
        showInfoInput.set(false);
        showCodeInput.set(true);
    }

    private void toInit() {
        // Posts initCame so observers can reset their own state; the input fields keep their
        // contents.
        initCame.postValue(new Date());
        nextContent.set(R.string.yozo_ui_convert_next);
        showInfoInput.set(true);
        showCodeInput.set(false);
    }

    //获取验证码
    public void getVerifyCode() {
        String account = accountContent.get();
        String figureCode = figureCodeContent.get();
        //手机号
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(R.string.yozo_ui_tele_number);
            return;
        }
        // Same phone check as in confirm, but a bad format gets a different toast.
        if (!LoginUtil.isPhoneNumber(account)) {
            ToastUtil.showShort(R.string.yozo_ui_account_format_error);
            return;
        }

        if (TextUtils.isEmpty(figureCode)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_pls_enter_img_vertify_code);
            return;
        }


        // Sends the form fields phone, captcha and type, with type fixed to 3.
        FormBody body = new FormBody.Builder()
                .add("phone", account).add("captcha", figureCode).add("type", "3").build();
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance().requireSmsCode(body),
                new RxSafeObserver<YozoBaseResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getSmsCodeError.postValue(throwable);
                    }

                    @Override
                    public void onNext(YozoBaseResponse item) {
                        super.onNext(item);
                        getSmsCodeSuccess.setValue(new Date());
                    }
                }.setTaskType(AsynTaskInfo.Type.get_sms_code)
        );
    }

    //取消
    //是否处理backPress
    public boolean onBackPressed() {
        // On step two, returns to step one and reports the back press as handled. On step one,
        // returns false so the caller handles it.
        if (!Objects.equals(nextContent.get(), R.string.yozo_ui_convert_next)) {
            toInit();
            return true;
        }
        return false;
    }


    //验证码image
    public void loadCaptcha() {
        // onError is not overridden here, so a failed fetch leaves the previous image in drawable.
        RxSafeHelper.bindOnYoZoUI(
                RemoteDataSourceImpl.getInstance().getCaptcha(),
                new RxSafeObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap item) {
                        super.onNext(item);
                        updateFigureImage(item);
                    }
                }
        );

    }

    private void updateFigureImage(Bitmap item) {
        // Each fetch sets a new drawable object, so bound views are notified every time.
        drawable.set(new BitmapDrawable(item));
    }
}
