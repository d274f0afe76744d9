/*
 * Keeps a receiver for the login broadcast registered from attach to detach. Confirm launches the
 * login screen through the main router, and cancel only closes the dialog. When the broadcast
 * arrives while an activity is present, the stored success runnable, if one is set, runs 100 ms
 * later on the main thread, and then the dialog is dismissed even if state was already saved.
 */
package com.syrotro.office.phone.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogToolsLoginBinding;
import com.syrotro.office_router.MutiDeviceRouterProvider;

/**
 * Asks the user to log in before a tool that needs an account. Confirm opens the login screen;
 * once the login broadcast "yozo.action.login" arrives, the success callback runs and the dialog
 * closes.
 */
public class ToolsLoginDialog extends DialogFragment {
    private PhoneYozoUiDialogToolsLoginBinding binding;
    private LoginReceiver loginReceiver;
    private Runnable loginSuccessRunnable;

    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives once the dialog has no activity is ignored.
            if (getActivity() == null) {
                return;
            }
            // Runs on the main looper 100 ms later. dismissAllowingStateLoss avoids an exception
            // if the activity has saved its state by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (loginSuccessRunnable != null) {
                    loginSuccessRunnable.run();
                }
                dismissAllowingStateLoss();
            }, 100);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        loginReceiver = new LoginReceiver();
        // Registered on the activity for this one action; onDetach has to unregister it from the
        // same activity.
        requireActivity().registerReceiver(loginReceiver, new IntentFilter("yozo.action.login"));
    }

    @Override
    public void onDetach() {
        // Clearing the field after unregistering means a second detach finds null and does not
        // unregister again.
        if (loginReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stops back presses and outside taps from closing the dialog; only the two buttons and
        // the login broadcast close it.
        setCancelable(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_tools_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnTrue.setOnClickListener(v -> MutiDeviceRouterProvider.getMainRouter().startLoginActivity(getContext()));
    }

    /** Runs once the user has logged in; the tool is then started again. */
    public void setLoginSuccessRunnable(Runnable loginSuccessRunnable) {
        // Has to be set before the broadcast arrives; if it is still null, a login only closes the
        // dialog.
        this.loginSuccessRunnable = loginSuccessRunnable;
    }
}
