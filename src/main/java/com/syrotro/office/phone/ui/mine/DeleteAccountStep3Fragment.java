/*
 * Runs the last deletion step: the user requests an SMS code, and the view model handles the code
 * request and the deletion, reporting back through LiveData that this fragment observes. A
 * successful code request starts a timer task through LoadTimeTaskUtils. That task repeatedly runs
 * the countdown runnable, which keeps the code button disabled and shows the remaining seconds
 * until CountDownUtil says the countdown no longer needs showing, then re-enables the button. A
 * shared async-task LiveData drives a wait dialog during the request. A successful deletion stops
 * the timer, returns RESULT_OK and closes the activity.
 */
package com.syrotro.office.phone.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.home.ui.R;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.home.vm.DeleteAccountStep3ViewModel;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep3FragmentBinding;
import com.syrotro.ui.widget.WaitShowDialog;

import java.util.Objects;

public class DeleteAccountStep3Fragment extends Fragment {
    /**
     * Null until the first request, and replaced by a new dialog on each showWaitDialog call.
     */
    WaitShowDialog showWaitDialog;

    private YozoUiDeleteAccountStep3FragmentBinding mBinding;
    private DeleteAccountStep3ViewModel viewModel;

    /**
     * One countdown tick, run on the UI thread because Android views may only be changed there.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Returns quietly once the fragment is detached, since there is then no activity to
            // post to.
            if (getActivity() == null || getContext() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // Reads the seconds still left; for example, 42 makes the button show 42 in its
                // formatted text.
                final long second = CountDownUtil.peekUnFinishedSeconds();
                verifyCodeShowing(second);
                // When no countdown needs showing, the repeating task is stopped first and then
                // the button is restored, so the tick does not keep firing.
                if (!CountDownUtil.needShow()) {
                    LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
                    verifyCodeShowingEnd();
                }
            });
        }
    };


    //关闭等待对话框
    private void dismissWaitDialog() {
        // Does nothing when no dialog exists or it is already closed.
        if (showWaitDialog != null && showWaitDialog.isShowing()) {
            showWaitDialog.dismiss();
        }
    }

    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {
        // requireNonNull throws if the fragment is detached when the request starts.
        showWaitDialog = new WaitShowDialog(Objects.requireNonNull(getContext()), getResources().getString(R.string.yozo_ui_in_request));
        showWaitDialog.show();
    }


    //获取验证码失败，恢复验证码按钮
    private void verifyCodeFail() {
        // Failures while updating the button are printed and ignored rather than thrown to the
        // caller.
        try {
            mBinding.btnVerifyCode.setEnabled(true);
            mBinding.btnVerifyCode.setTextSize(14f);
            mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.phone.R.string.yozo_ui_get_code));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //倒计时中，验证码按钮不可点击
    final void verifyCodeShowing(long second) {
        try {
            mBinding.btnVerifyCode.setEnabled(false);
            mBinding.btnVerifyCode.setTextSize(14f);
            // The remaining seconds are formatted into the string resource, and the button stays
            // disabled until the countdown ends.
            mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.phone.R.string.yozo_ui_send_percentage, second));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //验证码按钮结束
    final void verifyCodeShowingEnd() {
        try {
            mBinding.btnVerifyCode.setEnabled(true);
            // The re-obtain label uses a smaller size of 11, while the other two button states use
            // 14.
            mBinding.btnVerifyCode.setTextSize(11f);
            mBinding.btnVerifyCode.setText(getResources().getString(com.syrotro.office.phone.R.string.yozo_ui_reobtain_vertify_code));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step3_fragment, container, false);
        viewModel = ViewModelProviders.of(this).get(DeleteAccountStep3ViewModel.class);
        // The layout reaches the click handler and the view model through these binding variables.
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(viewModel);
        return mBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        // 释放资源
        LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
        // The timer task is stopped before the fragment is destroyed, so the runnable stops
        // firing.
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化LoadTimeTaskUtils
        LoadTimeTaskUtils.getInstance(showWaitDialog).initData(runnable);
        // Only get_sms_code events matter: while the request is executing, the wait dialog shows
        // and the code button is disabled, and both are undone when it stops.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            switch (asynTaskInfo.getType()) {
                case get_sms_code:
                    //是否正在执行获取短信验证码操作
                    if (asynTaskInfo.isExecuting()) {
                        showWaitDialog();
                        mBinding.btnVerifyCode.setEnabled(false);
                    } else {
                        dismissWaitDialog();
                        mBinding.btnVerifyCode.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        });

        //成功获取验证码
        viewModel.getSmsCodeSuccess.observe(this, smsCode -> {
            // Clears any previously typed code, then starts the countdown timer with the runnable.
            mBinding.etSms.setText("");
            dismissWaitDialog();
            LoadTimeTaskUtils.getInstance(showWaitDialog).startLoadTimeTask(runnable);
        });
        //获取验证码失败
        viewModel.getSmsCodeError.observe(this, throwable -> {
            // A message containing "400" gets the frequent-operation text; any other message,
            // including null, is passed as the argument of the failure text.
            String message = throwable.getMessage();
            ToastUtil.showShort((message != null && message.contains("400")) ? getString(com.syrotro.office.phone.R.string.yozo_ui_operatio_fail, getString(com.syrotro.office.phone.R.string.yozo_ui_warning_frequent_operation)) : getString(com.syrotro.office.phone.R.string.yozo_ui_operatio_fail, message));
            // Stops any running countdown so that a later tick does not overwrite the button state
            // that verifyCodeFail restores.
            LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
            verifyCodeFail();
        });

        //注销成功
        viewModel.deleteSuccess.observe(this, b -> {
            LoadTimeTaskUtils.getInstance(showWaitDialog).stopLoadTimeTask();
            ToastUtil.showShort(getString(com.syrotro.office.phone.R.string.home_delete_account_step3_hint_success));
            // RESULT_OK tells the activity that started this flow that the account was deleted.
            Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
            getActivity().finish();
        });
    }

    /**
     * Bound into the layout, so its method runs from the layout's click binding.
     */
    public class ClickProxy {
        public void getVerifyCode() {
            // Hides the keyboard for the focused view before asking the view model for a code.
            InputUtil.hideInput(Objects.requireNonNull(getActivity()), getActivity().getCurrentFocus());
            viewModel.getVerifyCode();
        }
    }
}
