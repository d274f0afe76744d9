/*
 * Handles logout behind a confirmation dialog. Pressing sure sends the remote logout through
 * RxSafeHelper, and on a response the manager logs an event and posts a work_logout task on
 * AppLiveDataManager. Create it with of, then call requireQuitAccount.
 */
package com.syrotro.office.desk.manger;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.dialog.DeskMessageDialog;

import okhttp3.Response;

/**
 * @description 切换用户 统一处理
 */
public class LogoutManager {

    private FragmentActivity activity;

    private LogoutManager() {
    }

    public static LogoutManager of(@NonNull FragmentActivity activity) {
        LogoutManager manager = new LogoutManager();
        manager.activity = activity;
        return manager;
    }


    public void requireQuitAccount() {
        final DeskMessageDialog deskMessageDialog = new DeskMessageDialog();

        Bundle bundle = new Bundle();
        // The dialog reads its text from the arguments bundle under the key "message".
        bundle.putString("message", activity.getString(R.string.yozo_ui_are_u_sure_to_logout));
        deskMessageDialog.setArguments(bundle);

        deskMessageDialog.setOnSure(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout request is bound to the UI through RxSafeHelper, so the observer's
                // callbacks update views directly.
                RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().logout(), new RxSafeObserver<Response>() {
                    @Override
                    public void onBegin() {
                        // The sure button is disabled while the request runs so repeated taps
                        // cannot send another logout; onRelease enables it again and closes the
                        // dialog.
                        v.setEnabled(false);
                        super.onBegin();
                    }

                    @Override
                    public void onNext(Response response) {
                        super.onNext(response);
                        WriteActionLog.onEvent(activity, "HOME_SIGN_OUT");
                        // Posted only from onNext, so other screens hear of the logout only after
                        // the server has replied.
                        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_logout));
                    }

                    @Override
                    public void onRelease() {
                        v.setEnabled(true);
                        deskMessageDialog.dismiss();
                        super.onRelease();
                    }
                });
            }
        });
        deskMessageDialog.show(activity.getSupportFragmentManager(), null);
    }


}
