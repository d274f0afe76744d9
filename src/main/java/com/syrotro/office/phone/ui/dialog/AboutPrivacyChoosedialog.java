/*
 * Shows a small chooser with three entries; tapping one closes it and then opens either the
 * statement screen or AboutSecretDialog. The statement screen gets the boolean extra "isPrivacy":
 * true shows the privacy text, false the service agreement.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;

/**
 * 展示用户协议 隐私协议 个人信息保护 框的弹窗
 */
public class AboutPrivacyChoosedialog extends Dialog implements View.OnClickListener {

    /**
     * Held so the click handler can start activities and build the follow-up dialog after this one
     * is dismissed.
     */
    private Context context;

    public AboutPrivacyChoosedialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutprivacychoosedialog);
        findViewById(R.id.tv_about_privacy).setOnClickListener(this);
        findViewById(R.id.tv_about_service).setOnClickListener(this);
        findViewById(R.id.tv_about_law).setOnClickListener(this);
    }

    /**
     * Each branch dismisses first, so the chooser does not stay open behind what it opens; clicks
     * on any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.tv_about_service) {//展示服务用户协议
            dismiss();
            intent = new Intent(context, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", false);
            context.startActivity(intent);
        } else if (id == R.id.tv_about_privacy) {//展示隐私协议
            dismiss();
            intent = new Intent(context, PrivacyStatementActivity.class);
            intent.putExtra("isPrivacy", true);
            context.startActivity(intent);
        } else if (id == R.id.tv_about_law) {//展示个人信息保护
            dismiss();
            new AboutSecretDialog(context).show();
        }
    }
}
