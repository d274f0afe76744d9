/*
 * Backs an email-binding screen: the view writes the address and the code into emailContent and
 * emailCodeContent, getVerifyCode asks the server to send a code to that address, and modify
 * checks both inputs before binding the address with the code. Results reach the view as
 * timestamps, since sendEmailCodeSuccess, modifySuccess and modifyCancel each get a new Date.
 * Input problems are posted to inputEmailCodeError as exceptions that carry a localized message.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.IOModule;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.Date;

import okhttp3.Response;

public class EditMailViewModel extends ViewModel
{

    // 邮箱输入框内容
    public final ObservableField<String> emailContent = new ObservableField<>();

    // 修改成功
    public final ObservableField<Date> modifySuccess = new ObservableField<>();
    // 取消
    public final ObservableField<Date> modifyCancel = new ObservableField<>();
    //获取验证码错误
    public final MutableLiveData<Throwable> sendEmailCodeError = new MutableLiveData<>();
    //输入内容错误
    public final MutableLiveData<Throwable> inputEmailCodeError = new MutableLiveData<>();
    //验证码输入框内容
    public final ObservableField<String> emailCodeContent = new ObservableField<>();

    //获取验证码成功
    public final MutableLiveData<Date> sendEmailCodeSuccess = new MutableLiveData<>();

    public void cancel()
    {
        // A new Date is set rather than a flag, so the value changes and observers fire even when
        // cancel is pressed twice.
        modifyCancel.set(new Date());
    }

    public void getVerifyCode()
    {
        String content = this.emailContent.get();
        // Only emptiness is checked here, so a code can be requested for any non-empty text; the
        // "@" check exists only in modify.
        if (content == null || content.length() == 0)
        {
            // postValue can be called from any thread and delivers the error to observers later on
            // the main thread.
            this.inputEmailCodeError.postValue(new Exception(IOModule.getContext().getString(R.string.yozo_ui_pls_enter_email)));
            return;
        }
        // The request observer is tagged with the get_sms_code task type before it is subscribed.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().requireEmailVerify(content), new RxSafeObserver<Response>()
        {
            @Override
            public void onNext(Response response)
            {
                super.onNext(response);
                sendEmailCodeSuccess.setValue(new Date());
            }
        }.setTaskType(AsynTaskInfo.Type.get_sms_code));
    }

    public void modify()
    {
        String content = this.emailContent.get();
        if (content == null || content.length() == 0)
        {
            this.inputEmailCodeError.postValue(new Exception(IOModule.getContext().getString(R.string.yozo_ui_pls_enter_email)));
            return;
        }

        // The format check is only a contains("@") test, so for example "a@" passes it.
        if (!content.contains("@"))
        {
            this.inputEmailCodeError.postValue(new Exception(IOModule.getContext().getString(R.string.yozo_ui_warning_enter_email_format_error)));
            return;
        }
        String code = emailCodeContent.get();
        if (code == null || code.length() == 0)
        {
            inputEmailCodeError.postValue(new Exception(IOModule.getContext().getString(R.string.yozo_ui_input_code)));
            return;
        }
        // Both fields are read again here, and the email goes first; bindEmailOrPhone then passes
        // the code first to accountBindEmail.
        bindEmailOrPhone(emailContent.get(), emailCodeContent.get());

    }


    private void bindEmailOrPhone(String emailOrPhone,String code){
            RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().accountBindEmail(code,emailOrPhone), new RxSafeObserver<Response>() {
                @Override
                public void onNext(Response response) {
                    super.onNext(response);
                    modifySuccess.set(new Date());
                }
            });
    }


}
