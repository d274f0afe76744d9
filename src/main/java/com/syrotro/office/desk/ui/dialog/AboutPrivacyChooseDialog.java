/*
 * Offers three about entries. Privacy and service both open the privacy statement activity, the
 * mini-pad variant when DeviceInfo.isMiniPad() is true, and differ only in the boolean "isPrivacy"
 * extra. The law entry opens AboutSecretDialog instead. Every branch dismisses this dialog first.
 */
package com.syrotro.office.desk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivity;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivityMini;

public class AboutPrivacyChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept from the constructor and used to start the activity and the follow-up dialog after this
     * dialog has been dismissed.
     */
    private Context context;

    public AboutPrivacyChooseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected  void onCreate(Bundle savedInstanceSate){
        super.onCreate( savedInstanceSate);
        setContentView(R.layout.desk_aboutprivacychoosedialog);
        findViewById(R.id.tv_about_privacy).setOnClickListener(this);
        findViewById(R.id.tv_about_service).setOnClickListener(this);
        findViewById(R.id.tv_about_law).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        boolean isPrivacy;
        int i = view.getId();
        // The intent is built before the clicked view is known. The law branch never uses it.
        Intent intent = new Intent(getContext(), DeviceInfo.isMiniPad() ? PrivacyStatementActivityMini.class : PrivacyStatementActivity.class);
                 // Example: tapping tv_about_service sends isPrivacy false, while tv_about_privacy
                 // sends true to the same activity class. A click on any other id does nothing.
                 if (i == R.id.tv_about_service) {
                    dismiss();
                     isPrivacy = false;
                       intent.putExtra("isPrivacy", isPrivacy);
                       context.startActivity(intent);
                } else if (i == R.id.tv_about_law) {
                    dismiss();
                    new AboutSecretDialog(context).show();
                } else if (i == R.id.tv_about_privacy) {
                    dismiss();
                    isPrivacy = true;
                    intent.putExtra("isPrivacy", isPrivacy);
                    context.startActivity(intent);
                }


    }
}
