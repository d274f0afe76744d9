/*
 * Password-reset screen: the view model is filled from the intent extras, ClickProxy hides the
 * keyboard and asks it to reset, and a change on resetSuccess triggers onModifyPasswordSuccess.
 * That method clears both the cookie jar and the saved cookie preference, shows a toast and
 * finishes with RESULT_OK. The property callback is added in onCreate and removed in onDestroy.
 */
package com.syrotro.office.desk.ui.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiResetPwdBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ResetPwdViewModel;
import com.syrotro.office.home.vm.TitleBar;

import java.util.Objects;

public class ResetPwdActivity extends BaseActivity {
    ResetPwdViewModel viewModel;
    private Observable.OnPropertyChangedCallback resetSuccessCallback;

    /**
     * Clears both the in-memory cookie jar and the persisted "cookie" entry, so neither store
     * keeps the cookies from before the change.
     */
    private void onModifyPasswordSuccess() {

        ToastUtil.showShort(R.string.yozo_ui_pwd_modify_succeed);
        RemoteDataSourceImpl.getInstance().getCookieJar().clear();
        SharedPreferencesUtil.getInstance(getBaseContext()).removeSP("cookie");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeskYozoUiResetPwdBinding binding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_reset_pwd);
        binding.setTitleBarListener(TitleBar.Builder.build(this));
        viewModel = ViewModelProviders.of(this).get(ResetPwdViewModel.class);
        // requireNonNull throws a NullPointerException if the activity is started without extras.
        viewModel.initByBundle(Objects.requireNonNull(getIntent().getExtras()));
        binding.setVm(viewModel);
        binding.setClickProxy(new ClickProxy());
        // Pull-to-refresh and load-more are both turned off, so the layout only scrolls.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(false);
        resetSuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onModifyPasswordSuccess();
            }
        };
        viewModel.resetSuccess.addOnPropertyChangedCallback(resetSuccessCallback);
    }

    @Override
    protected void onDestroy() {
        // The view model can outlive the activity, so the callback is removed to drop its
        // reference to this destroyed instance.
        viewModel.resetSuccess.removeOnPropertyChangedCallback(resetSuccessCallback);
        super.onDestroy();
    }


    public class ClickProxy {


        /**
         * 请求修改密码
         */
        public void requireResetPsw() {
            // Keyboard is hidden before the request; success comes back through resetSuccess.
            InputUtil.hideInput(ResetPwdActivity.this, getCurrentFocus());
            viewModel.requireResetPsw();
        }

    }
}
