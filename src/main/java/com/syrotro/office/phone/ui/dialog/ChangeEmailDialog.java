/*
 * A dialog for changing the account email, bound to an EditMailViewModel that does the work while
 * this class reacts to its results. A java.util.Timer ticks once per second to show, on the
 * verification-code button, the seconds left according to CountDownUtil, and it stops itself when
 * the countdown is over. On opening, the countdown resumes if CountDownUtil says it is still
 * running. On success the new address is stored in shared preferences and in the login data, a
 * login task is posted and the dialog closes; on cancel it just closes.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.EditMailViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiChangeEmailAcitivtyBinding;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ChangeEmailDialog extends DialogFragment {
    private YozoUiChangeEmailAcitivtyBinding mBinding;
    /**
     * At most one timer and task pair runs at a time, because startLoadTimeTask cancels the old
     * pair before making a new one.
     */
    private Timer mTimer;
    private LoadTimeTask timeTask;
    private EditMailViewModel viewModel;
    private Observable.OnPropertyChangedCallback modifyCancelCallback;
    private Observable.OnPropertyChangedCallback modifySuccessCallback;

    private void initData() {
        if (CountDownUtil.needShow()) {
            startLoadTimeTask(TimeUnit.SECONDS.toMillis(1));
        }
        // A sent code starts the countdown; a failed send stops it and re-enables the button so
        // the user can ask again.
        viewModel.sendEmailCodeSuccess.observe(this, date -> {
            Log.d("ChangeEmailDialog", "sendEmailCodeSuccess");
            startLoadTimeTask(TimeUnit.SECONDS.toMillis(1));
        });
        viewModel.sendEmailCodeError.observe(this, throwable -> {
            ToastUtil.showShort(getString(R.string.yozo_ui_operatio_fail, throwable.getMessage()));
            stopLoadTimeTask();
            verifyCodeFail();
        });
        viewModel.inputEmailCodeError.observe(this, throwable -> {
            ToastUtil.showShort(throwable.getMessage());
        });
    }

    /**
     * The task runs at once and then every time ms, so the button shows the count without a
     * one-second wait; a cancelled Timer cannot be scheduled again, hence a new one each call.
     */
    private void startLoadTimeTask(long time) {
        if (mTimer != null && timeTask != null) {
            timeTask.cancel();
            mTimer.cancel();
        }
        mTimer = new Timer();
        timeTask = new LoadTimeTask();
        mTimer.schedule(timeTask, 0, time);
    }

    private void stopLoadTimeTask() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (timeTask != null) {
            timeTask.cancel();
        }
    }


    /**
     * Button states: ready to request a code, counting down with the seconds left, and ready to
     * request again at a smaller text size once the countdown ends.
     */
    private void verifyCodeFail() {
        mBinding.verifyCodeTv.setEnabled(true);
        mBinding.verifyCodeTv.setTextSize(14);
        mBinding.verifyCodeTv.setText(getResources().getString(R.string.yozo_ui_get_code));
    }

    private void verifyCodeShowing(long time) {
        mBinding.verifyCodeTv.setEnabled(false);
        mBinding.verifyCodeTv.setTextSize(14);
        mBinding.verifyCodeTv.setText(getResources().
                getString(R.string.yozo_ui_send_percentage, time));
    }

    private void verifyCodeShowingEnd() {
        mBinding.verifyCodeTv.setEnabled(true);
        mBinding.verifyCodeTv.setTextSize(11);
        mBinding.verifyCodeTv.setText(getResources()
                .getString(R.string.yozo_ui_reobtain_vertify_code));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater
                , R.layout.yozo_ui_change_email_acitivty, container, false);
        viewModel = ViewModelProviders.of(this).get(EditMailViewModel.class);
        // Callbacks are kept in fields so onDestroyView can remove them from the view model, which
        // can outlive this view.
        viewModel.modifyCancel.addOnPropertyChangedCallback(modifyCancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ChangeEmailDialog.this.dismiss();
            }
        });
        viewModel.modifySuccess.addOnPropertyChangedCallback(modifySuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SharedPreferencesUtil.getInstance(IOModule.getContext()).putSP("mail", viewModel.emailContent.get());
                WriteActionLog.onEvent(getActivity(), "HOME_MODIFY_EMAIL");
                ToastUtil.showShort(R.string.yozo_ui_bind_success);
                // The login data is updated and set again only when present, so its observers see
                // the new email.
                LoginResp value = AppInfoManager.getInstance().loginData.getValue();
                if (value != null) {
                    value.setEmail(viewModel.emailContent.get());
                    AppInfoManager.getInstance().loginData.setValue(value);
                }
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
                ChangeEmailDialog.this.dismiss();
            }
        });
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        viewModel.modifyCancel.removeOnPropertyChangedCallback(modifyCancelCallback);
        viewModel.modifySuccess.removeOnPropertyChangedCallback(modifySuccessCallback);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the dialog stops both the local timer and the shared countdown in CountDownUtil.
        stopLoadTimeTask();
        CountDownUtil.onStopCountTime();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Runs on the timer thread, so all view work is posted to the UI thread; ticks after the
     * fragment leaves its activity are skipped.
     */
    class LoadTimeTask extends TimerTask {

        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
                if (!CountDownUtil.needShow()) {
                    stopLoadTimeTask();
                    verifyCodeShowingEnd();
                }
            });

        }
    }

}
