/*
 * Bottom sheet of share buttons. WeChat, QQ and Weibo each go through shareTo, which closes the
 * sheet and either sends the recommendation text to that app or shows the button's install hint
 * when the app is missing. The more button sends the same text through the system chooser, and
 * cancel only closes the sheet.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.phone.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.share.ShareTypeManager;

/**
 * "Share the app" sheet of the Mine page: sends a short recommendation text with the app's web
 * address to WeChat, QQ or Weibo (when installed), or to any app through the system share sheet.
 */
public class ShareAppDialog extends Dialog {
    private final Activity activity;

    public ShareAppDialog(@NonNull Activity activity) {
        // The bottom-dialog style is passed here; gravity and size are set on the window in
        // onCreate.
        super(activity, R.style.yozo_ui_BottomDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_ui_share_app_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Set after setContentView so the sheet spans the screen width and is only as tall as
            // its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.phone_ui_share_app_wechat).setOnClickListener(v ->
                shareTo(ShareTypeManager.AppPackageName.WECHET, R.string.yozo_ui_share_install_wechat));
        findViewById(R.id.phone_ui_share_app_qq).setOnClickListener(v ->
                shareTo(ShareTypeManager.AppPackageName.QQ, R.string.yozo_ui_share_install_qq));
        findViewById(R.id.phone_ui_share_app_weibo).setOnClickListener(v ->
                shareTo(ShareTypeManager.AppPackageName.SING_WEIBO, R.string.yozo_ui_share_install_sina));
        findViewById(R.id.phone_ui_share_app_more).setOnClickListener(v -> {
            // Closed before the chooser opens so the sheet does not stay behind it.
            dismiss();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareContent());
            // createChooser makes the system show its app picker with the share-to title each time
            // instead of using a remembered default app.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.yozo_ui_share_to)));
        });
        findViewById(R.id.phone_ui_share_app_cancel).setOnClickListener(v -> dismiss());
    }

    private String shareContent() {
        // Read from resources on each call, so the text follows the activity's current language
        // resources.
        return activity.getString(R.string.phone_ui_share_app_content);
    }

    private void shareTo(String packageName, int notInstalledHint) {
        // Dismisses first, so the sheet is gone in both cases: when the text is sent and when the
        // hint is shown.
        dismiss();
        if (!FileSystemShare.isAppInstalled(activity, packageName)) {
            ToastUtil.showShort(notInstalledHint);
            return;
        }
        FileSystemShare.shareText(activity, shareContent(), packageName);
    }
}
