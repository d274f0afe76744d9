/*
 * Shows a dialog for changing the account email and drives its verification-code countdown. The
 * layout is bound to EditMailViewModel, whose modifyCancel and modifySuccess observable fields
 * close the dialog. On success the dialog also saves the new email to shared preferences, writes
 * it into the current login data and posts a login work task. A Timer ticks once per second on the
 * UI thread, reading the remaining seconds from CountDownUtil until it reports that nothing needs
 * showing. Callbacks are added in onCreateView and removed in onDestroyView, while timers are
 * cancelled and the countdown stopped in onDestroy.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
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
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiEditEmailBinding;
import com.syrotro.office.home.vm.EditMailViewModel;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class EditEmailView extends DeskDialogFragment {
    private DeskYozoUiEditEmailBinding binding;

    private EditMailViewModel viewModel;
    private Observable.OnPropertyChangedCallback modifyCancelCallback;
    private Observable.OnPropertyChangedCallback modifySuccessCallback;

    Timer mTimer;
    /**
     * Starts out holding a ready task so that onViewCreated can schedule it straight away when a
     * countdown from an earlier send is still running.
     */
    TimerTask mTimerTask = createCountDownTask();

    // A TimerTask can only be scheduled once, so each countdown needs a fresh one
    private TimerTask createCountDownTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so a tick that arrives after the
                // fragment is detached is dropped instead of touching the views.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
                    if (!CountDownUtil.needShow()) {
                        // Once CountDownUtil says the countdown is over, both the timer and the
                        // current task are stopped and the button switches to its re-obtain label.
                        mTimer.cancel();
                        mTimerTask.cancel();
                        verifyCodeShowingEnd();
                    }
                });
            }
        };
    }

    /**
     * Restores the button after a failed send: enabled again, 14sp, with the plain get-code text.
     */
    private void verifyCodeFail() {
        binding.verifyCodeTv.setEnabled(true);
        binding.verifyCodeTv.setTextSize(14);
        binding.verifyCodeTv.setText(getResources().getString(R.string.yozo_ui_get_code));
    }

    /**
     * Disables the button while counting and formats leftTime into the send string, so 42 seconds
     * left puts 42 into that resource's text.
     */
    final void verifyCodeShowing(long leftTime) {
        binding.verifyCodeTv.setEnabled(false);
        binding.verifyCodeTv.setTextSize(14);
        binding.verifyCodeTv.setText(getResources().getString(R.string.yozo_ui_send_percentage, leftTime));
    }


    /**
     * Re-enables the button after a finished countdown and uses a smaller 11sp size for the longer
     * re-obtain label.
     */
    final void verifyCodeShowingEnd() {
        binding.verifyCodeTv.setEnabled(true);
        binding.verifyCodeTv.setTextSize(11);
        binding.verifyCodeTv.setText(getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_edit_email, container, false);
        viewModel = ViewModelProviders.of(this).get(EditMailViewModel.class);
        // The callback is kept in a field so onDestroyView can remove that same instance, because
        // the view model may outlive this view.
        viewModel.modifyCancel.addOnPropertyChangedCallback(modifyCancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dismiss();
            }
        });
        viewModel.modifySuccess.addOnPropertyChangedCallback(modifySuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The email is read from viewModel.emailContent when the callback fires and is
                // stored under the key "mail". The login data is updated only if some is present,
                // and the dialog closes after the login task has been posted.
                SharedPreferencesUtil.getInstance(IOModule.getContext()).putSP("mail", viewModel.emailContent.get());
                WriteActionLog.onEvent(getActivity(), "HOME_MODIFY_EMAIL");
                LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
                if (loginResp != null) {
                    loginResp.setEmail(viewModel.emailContent.get());
                    AppInfoManager.getInstance().loginData.setValue(loginResp);
                }
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
                dismiss();
            }
        });
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Callbacks are removed before the view is torn down, so later changes on the view model
        // no longer call dismiss on this fragment.
        viewModel.modifyCancel.removeOnPropertyChangedCallback(modifyCancelCallback);
        viewModel.modifySuccess.removeOnPropertyChangedCallback(modifySuccessCallback);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the timer and the task are cancelled, because the timer may be null if no countdown
        // ever started; CountDownUtil is then told to stop counting.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        CountDownUtil.onStopCountTime();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resumes the display of a countdown still running from an earlier send, with no initial
        // delay and one tick per second.
        if (CountDownUtil.needShow()) {
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, TimeUnit.SECONDS.toMillis(1));
        }
        // Each successful send cancels any earlier timer so that two schedules never update the
        // button together, then starts a fresh one-second schedule at zero delay.
        viewModel.sendEmailCodeSuccess.observe(this, timer -> {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimerTask = createCountDownTask();
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1000);
        });
        // A send error shows the exception message, stops any running countdown and puts the
        // button back to its get-code state.
        viewModel.sendEmailCodeError.observe(this, retrofitException -> {
            ToastUtil.showShort(getString(R.string.yozo_ui_operatio_fail, retrofitException.getMessage()));
            if (mTimer != null) {
                mTimer.cancel();
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            verifyCodeFail();
        });
        // Errors in the entered code only show a toast; the countdown keeps running.
        viewModel.inputEmailCodeError.observe(this, retrofitException -> {
            ToastUtil.showShort(retrofitException.getMessage());
        });
    }
}
