/*
 * A login prompt that cannot be cancelled: its cancel button closes it, and its confirm button
 * opens the login screen through the main router. While the fragment is attached to an activity, a
 * receiver for the "yozo.action.login" broadcast is registered on that activity. When the
 * broadcast arrives, the caller's runnable runs after a short delay and the dialog closes. If no
 * runnable was set through setLoginSuccessRunnable, the broadcast is ignored and the dialog stays
 * open.
 */
package com.syrotro.office.desk.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogToolsLoginBinding;
import com.syrotro.office_router.MutiDeviceRouterProvider;

public class ToolsLoginDialog extends DialogFragment {

    private DeskYozoUiDialogToolsLoginBinding binding;

    private LoginReceiver loginReceiver;

    /**
     * Runs after a login broadcast; while it is null, login broadcasts leave the dialog open.
     */
    private Runnable loginSuccessRunnable;

    private class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives after the fragment has lost its host activity is dropped.
            if (getActivity() == null) {
                return;
            }
            if (loginSuccessRunnable != null) {
                // Running the callback and the dismiss together means the dialog closes only after
                // the caller's code has run, 100 ms after the broadcast.
                new Handler().postDelayed(() -> {
                    loginSuccessRunnable.run();
                    dismiss();
                }, 100);
            }
        }
    }

    private void registerLoginReceiver() {
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("yozo.action.login");
            loginReceiver = new LoginReceiver();
            // The receiver is registered on the activity rather than the fragment, and
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            getActivity().registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    private void unregisterLoginReceiver() {
        // The null check covers the case where onAttach had no activity and so registered nothing.
        if (loginReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // This pairs with onDetach, so the receiver lives only while the fragment is attached.
        registerLoginReceiver();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With this set, back presses and outside touches no longer close the dialog; only a
        // button or the login broadcast does.
        setCancelable(false);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_tools_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        unregisterLoginReceiver();
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolsLoginDialog dialog = this;
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        binding.btnTrue.setOnClickListener(v -> {
            // Confirm leaves the dialog open; it closes only once the login broadcast comes back.
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(dialog.getContext());
        });
    }

    public void setLoginSuccessRunnable(Runnable loginSuccessRunnable) {
        this.loginSuccessRunnable = loginSuccessRunnable;
    }
}
