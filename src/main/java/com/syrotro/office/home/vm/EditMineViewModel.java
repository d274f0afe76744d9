/*
 * Backs a profile-edit screen. init copies a LoginResp into observable fields for display and
 * keeps it as the baseline, and modify validates the edited name against that baseline before
 * sending it to the server. Outcomes are signalled by setting a new Date on modifySuccess or
 * modifyCancel, and validation failures are shown as short toasts. init should run before modify
 * so that the comparison uses the user's current name.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.Date;

import okhttp3.Response;

public class EditMineViewModel extends ViewModel
{

    // 用户名称内容
    public final ObservableField<String> nameContent = new ObservableField<>();

    public final ObservableField<String> accountContent = new ObservableField<>();

    // 邮箱内容
    public final ObservableField<String> emailContent = new ObservableField<>();

    // 修改成功
    public final ObservableField<Date> modifySuccess = new ObservableField<>();
    // 取消
    public final ObservableField<Date> modifyCancel = new ObservableField<>();


    /**
     * Replaced by init; modify compares the edited name with this object's name.
     */
    private LoginResp data = new LoginResp();


    public void cancel()
    {
        modifyCancel.set(new Date());
    }

    public void init(LoginResp data)
    {
        nameContent.set(data.getName());
        // A missing email is displayed as "-".
        emailContent.set(data.getEmail() == null ? "-" : data.getEmail());
        String phone = data.getPhone();
        // 11位手机号中间四位打码显示
        if (!TextUtils.isEmpty(phone) && phone.length() == 11)
        {
            // Worked example: "13812345678" becomes "138****5678"; phones of any other length are
            // shown unchanged, and a null phone stays null.
            phone = String.format("%s****%s", data.getPhone().substring(0, 3), phone.substring(data.getPhone().length() - 4));
        }
        accountContent.set(phone);
        this.data = data;
    }

    public void modify()
    {
        String content = nameContent.get();
        if (content == null)
        {
            ToastUtil.showShort(R.string.yozo_ui_warning_new_nick_name_should_not_be_null);
            return;
        }
        // Trimming makes a whitespace-only name fail the next check and keeps surrounding spaces
        // out of the length check, e.g. "  Ann  " becomes "Ann".
        content = content.trim();
        if (TextUtils.isEmpty(content))
        {
            ToastUtil.showShort(R.string.yozo_ui_warning_new_nick_name_should_not_be_null);
            return;
        }
        // The limit counts Java chars, so 20 characters in total are allowed, including spaces
        // inside the name.
        if (content.length() > 20)
        {
            ToastUtil.showShort(R.string.yozo_ui_warning_user_name_should_not_long_than_20);
            return;
        }
        // An unchanged name is treated as a cancel: a toast is shown, modifyCancel fires, and no
        // request is sent.
        if (data.getName().equals(content))
        {
            ToastUtil.showShort(R.string.yozo_ui_warning_nick_name_not_modified);
            modifyCancel.set(new Date());
            return;
        }
        modifyUserName();
    }

    private void modifyUserName()
    {
        // Sends nameContent trimmed, as in the checks above. It is kept trimmed, as the screens
        // store nameContent on success.
        nameContent.set(nameContent.get().trim());
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().modifyUserInfo(nameContent.get()), new RxSafeObserver<Response>()
        {
            @Override
            public void onNext(Response response)
            {
                super.onNext(response);
                try {
                    // Reading body().string() consumes the response body; any exception here is
                    // only printed, so success is still signalled below.
                    Loger.d("response:"+response.body().string());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                modifySuccess.set(new Date());
            }
        });
    }


}
