/*
 * Confirms sign-out in a dialog that cannot be cancelled. Confirm sends the remote logout request.
 * On a response it logs the sign-out event and posts work_logout, and the dialog closes when the
 * request ends. Cancel disables the tapped button and closes the dialog.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.R;

import okhttp3.Response;

public class LoginOutDialog extends Dialog {

    Activity activity;

    public LoginOutDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.phone_layout_message_dialog, null);
        setContentView(view);
        findViewById(R.id.btn_sure).setOnClickListener(v -> logout(v));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss(v));
    }

    /**
     * This overload takes the tapped view so it can disable the button before closing, which
     * blocks a second tap.
     */
    private void dismiss(View view) {
        view.setEnabled(false);
        super.dismiss();
    }

    /**
     * The dialog stays open while the request runs and closes in onRelease. The event and
     * work_logout are sent only when onNext delivers a response.
     */
    private void logout(View view) {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().logout(), new RxSafeObserver<Response>() {
            @Override
            public void onBegin() {
                view.setEnabled(false);
                super.onBegin();
            }

            @Override
            public void onNext(Response response) {
                super.onNext(response);

                WriteActionLog.onEvent(LoginOutDialog.this.activity, "HOME_SIGN_OUT");
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_logout));
            }
            @Override
            public void onRelease() {
                view.setEnabled(true);
                LoginOutDialog.this.dismiss();
                super.onRelease();
            }
        });
    }

}
