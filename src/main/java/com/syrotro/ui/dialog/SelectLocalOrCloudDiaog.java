/*
 * Shows a full-screen chooser between saving locally and saving to the cloud. Tapping local opens
 * SaveToLoalDialog at the default folder. Tapping either cloud row first checks the network, then
 * the login state; if the user is not logged in it starts the login screen and leaves the chooser
 * open. A LoginReceiver, registered in the constructor for the login action, then resets the
 * cookie cache, opens SaveToCloudDialog and dismisses the chooser. The dismiss listener
 * unregisters that receiver and ignores the error raised when the receiver has already removed
 * itself.
 */
package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.FileManagerUtility;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.utils.ToastUtil;
import com.syrotro.utils.UiUtil;

import emo.main.MainApp;

import java.io.File;

public class SelectLocalOrCloudDiaog extends Dialog implements View.OnClickListener {

    /**
     * Passed unchanged to whichever save dialog is opened.
     */
    private SelecetSavePathBaseDialog.SaveClickCallback callback;
    private RelativeLayout localRel;
    private RelativeLayout cloudRel;
    private RelativeLayout weiRel;
    private TextView cancel;
    /**
     * Holds the most recently opened save dialog; that dialog is its own window, so it stays open
     * after this chooser dismisses.
     */
    private SelecetSavePathBaseDialog seletSavePathBaseDialog;
    private boolean isTopdf;
    private Context context;
    private RelativeLayout topRel;

    /**
     * Registers the login receiver before any view exists, and removes it only in the dismiss
     * listener or in the receiver itself.
     */
    public SelectLocalOrCloudDiaog(@NonNull Context context, SelecetSavePathBaseDialog.SaveClickCallback callback, boolean isTopdf) {
        super(context);
        this.callback = callback;
        this.isTopdf = isTopdf;
        setContentView(R.layout.yozo_ui_select_local_or_cloud_dialog);
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("yozo.action.login");
        LoginReceiver receiver = new LoginReceiver();
        context.registerReceiver(receiver, intentFilter);

        initView();
        // Unregistering twice throws IllegalArgumentException; it is ignored because LoginReceiver
        // may already have removed itself when MainApp was gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (IllegalArgumentException ignored) {
                    // Already removed by the receiver itself.
                }
            }
        });
    }

    /**
     * Only one of the two cloud rows is visible, chosen by UiUtil.isChineseVersion(); onClick
     * sends both into the same cloud flow.
     */
    private void initView() {
        topRel = (RelativeLayout) findViewById(R.id.yozo_ui_full_screen_base_dialog_id_rl);
        localRel = (RelativeLayout) findViewById(R.id.yozo_ui_select_save_path_local);
        cloudRel = (RelativeLayout) findViewById(R.id.yozo_ui_select_save_path_cloud);
        cancel = (TextView) findViewById(R.id.yozo_ui_select_path_cancel);
        weiRel = (RelativeLayout) findViewById(R.id.yozo_ui_select_save_path_cloud_wei);
        localRel.setOnClickListener(this);
        cloudRel.setOnClickListener(this);
        cancel.setOnClickListener(this);
        weiRel.setOnClickListener(this);
        // Must run after topRel and cancel are found, since it colours both.
        setFileType();
        if (UiUtil.isChineseVersion()) {
            cloudRel.setVisibility(View.VISIBLE);
            weiRel.setVisibility(View.GONE);
        } else {
            cloudRel.setVisibility(View.GONE);
            weiRel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The network check comes first, so an offline user gets a toast and never reaches the
        // login screen.
        if (id == R.id.yozo_ui_select_save_path_cloud || id == R.id.yozo_ui_select_save_path_cloud_wei) {
            if (!NetWorkCheckUtil.isNetWorkConnected(context)) {
                ToastUtil.showShort(R.string.network_exception);
                return;
            }
            // Returns without dismissing, so the chooser and its receiver stay alive until the
            // login broadcast arrives.
            if (!LoginUtil.isLoginStateInFile(getContext())) {
                MutiDeviceRouterProvider.getMainRouter().startLoginActivity(getContext());
                return;
            }
            // Hands over the open document itself, not a folder.
            seletSavePathBaseDialog = new SaveToCloudDialog(context
            , MainApp.getInstance().getOpenFile(),
                    callback,
                    true,
                    isTopdf);
            seletSavePathBaseDialog.show();
        } else if (id == R.id.yozo_ui_select_save_path_local) {
            // Local saves start in the folder that FileManagerUtility.getDefaultPath returns for
            // this context.
            seletSavePathBaseDialog = new SaveToLoalDialog(context, new File(FileManagerUtility.getDefaultPath(context))
            , callback,
                    isTopdf);
            seletSavePathBaseDialog.show();
        } else if (id != R.id.yozo_ui_select_path_cancel) {
            return;
        }
        dismiss();

    }

    /**
     * Colours the header and cancel button by the app's type code: 4 and 28 get the word-processor
     * colour, 5 and 27 the spreadsheet colour, 6 and 29 the presentation colour, and any other
     * code the word-processor colour. Without a MainApp instance nothing is changed.
     */
    public void setFileType() {

        if (MainApp.getInstance() != null) {
            switch (MainApp.getInstance().getMsFileType()) {
                case 4:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    break;
                case 28:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    break;
                case 5:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_ss_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_ss_style_color));
                    break;
                case 27:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_ss_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_ss_style_color));
                    break;
                case 6:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_pg_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_pg_style_color));
                    break;
                case 29:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_pg_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_pg_style_color));
                    break;
                default:
                    topRel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    cancel.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    break;
            }

        }
    }

    @Override
    public void show() {
        // Uses the same full-screen, bottom-anchored window setup as the base save dialog, but
        // without the finishing-activity check.
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }


    /**
     * If MainApp is gone it only unregisters itself. Otherwise it resets the cookie cache so the
     * cloud dialog's requests use the new login, opens SaveToCloudDialog with the context given to
     * onReceive, which shadows the field, and dismisses the chooser; the dismiss listener then
     * unregisters the receiver.
     */
    private class LoginReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(MainApp.getInstance()==null){
                SelectLocalOrCloudDiaog.this.context.unregisterReceiver(this);
                return;
            }
            //刷新Cookie的缓存
            RemoteDataSourceImpl.getInstance().getCookieJar().resetCache();
            seletSavePathBaseDialog = new SaveToCloudDialog(context
                    , MainApp.getInstance().getOpenFile(),
                    callback,
                    true,
                    isTopdf);
            seletSavePathBaseDialog.show();
            dismiss();
        }
    }

}
