/*
 * Lets the user set a new password after verification. instance() launches the screen with the
 * verify code and account as extras, and onCreate passes them to the view model through
 * initByBundle. A callback on the view model's resetSuccess observable is added in onCreate and
 * removed in onDestroy. It runs onModifyPasswordSuccess, which clears stored cookies and opens the
 * login screen.
 */
package com.syrotro.office.phone.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ResetPwdViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiResetPwdBinding;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import java.util.Objects;

public class ResetPwdActivity extends BaseActivity {

    ResetPwdViewModel viewModel;
    YozoUiResetPwdBinding binding;
    /**
     * Kept in a field so onDestroy can remove the same callback instance it added.
     */
    private Observable.OnPropertyChangedCallback resetSuccessCallback;

    /**
     * 打开ResetPwdActivity
     *
     * @param verifyCode 验证码
     * @param account    用户账号
     */
    public static void instance(Context context, String verifyCode, String account) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_reset_pwd);
        ActivityStatusBarUtil.setupStatusBarStyle2(this,R.id.ll_title_container);
        viewModel = ViewModelProviders.of(this).get(ResetPwdViewModel.class);

        // requireNonNull throws if the activity is started without extras, as happens when a
        // launch skips instance().
        viewModel.initByBundle(Objects.requireNonNull(getIntent().getExtras()));
        binding.setVm(viewModel);
        binding.setClick(new ClickProxy());
        // Any property change fires this; the callback never reads the value of resetSuccess.
        viewModel.resetSuccess.addOnPropertyChangedCallback(resetSuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                onModifyPasswordSuccess();
            }
        });

    }

    @Override
    protected void onDestroy() {
        viewModel.resetSuccess.removeOnPropertyChangedCallback(resetSuccessCallback);
        super.onDestroy();
    }

    /**
     * 修改密码成功后清除cookie并跳转登录页
     */
    private void onModifyPasswordSuccess() {
        ToastUtil.showShort(R.string.yozo_ui_pwd_modify_succeed);
        // Clears both the in-memory cookie jar and the persisted "cookie" preference, so the next
        // session starts without the old cookies.
        RemoteDataSourceImpl.getInstance().getCookieJar().clear();
        SharedPreferencesUtil.getInstance(this).removeSP("cookie");
        MutiDeviceRouterProvider.getMainRouter().startLoginActivity(this);
        finish();
    }


    /**
     * Set as the binding's click handler; ClickFinish only closes the screen.
     */
    public class ClickProxy {
        public void ClickFinish() {
            finish();
        }
    }
}
