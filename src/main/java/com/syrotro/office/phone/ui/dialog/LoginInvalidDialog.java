/*
 * Tells the user their login is no longer valid. Both buttons send the remote logout request, and
 * confirm also opens the login screen through the main router. The layout is set in the
 * constructor and the buttons are wired in onCreate. onCreate also narrows the window to the
 * display width minus 200 pixels.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;

import okhttp3.Response;

public class LoginInvalidDialog extends Dialog {

    private Context context;

    /**
     * Content is set here, so the buttons exist by the time onCreate looks them up.
     */
    public LoginInvalidDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_logininvalid_dialog, null);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width changes. For example, a 1080-pixel-wide display gives an 880-pixel
        // dialog.
        p.width = d.getWidth() - 200;
        getWindow().setAttributes(p);
        initUI();
    }


    private void initUI() {
        findViewById(R.id.btn_sure).setOnClickListener(this::login);
        findViewById(R.id.btn_cancel).setOnClickListener(this::cancel);
    }

    /**
     * Cancel only logs out, without opening the login screen.
     */
    private void cancel(View view) {
        logout(view);
    }

    /**
     * The login activity starts right after the request is sent, without waiting for a response.
     * The request's onRelease later calls dismiss again.
     */
    private void login(View view) {
        logout(view);
        dismiss();
        MutiDeviceRouterProvider.getMainRouter().startLoginActivity(context);
    }

    /**
     * The tapped button is disabled in onBegin to block repeat taps and re-enabled in onRelease.
     * work_logout is posted only when a response arrives in onNext, while onRelease closes the
     * dialog in every case.
     */
    private void logout(View view) {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                .logout(), new RxSafeObserver<Response>() {
            @Override
            public void onBegin() {
                view.setEnabled(false);
                super.onBegin();
            }

            @Override
            public void onNext(Response response) {
                super.onNext(response);
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_logout));
            }

            @Override
            public void onRelease() {
                view.setEnabled(true);
                LoginInvalidDialog.this.dismiss();
                super.onRelease();
            }
        });
    }

}
