/*
 * Shows the first-launch privacy prompt. It logs an APP_LAUNCH event and turns two fixed stretches
 * near the end of the prompt text into tappable links. It also offers accept and decline actions.
 * Both links open PrivacyStatementActivity and differ only in the isPrivacy extra. Accepting
 * closes this screen and starts DeskWelcomeActivity with isWelcomePrivacy set. Declining finishes
 * and ends the process.
 */
package com.syrotro.office.desk.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.WriteActionLog;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.page.privacy.PrivacyStatementActivity;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.utils.ActivityStatusBarUtil;

public class WelcomePrivacyActivity extends BaseActivity {

    private TextView tv_privacy_false;
    private TextView tv_privacy_text;
    private Button btn_privacy_true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desk_welcome_privacy_activity);

        //设置沉浸式状态栏
        ActivityStatusBarUtil.setupStatusBarStyle2(WelcomePrivacyActivity.this, 0);
        WriteActionLog.onEvent(this, "APP_LAUNCH");
        initUI();
    }

    private void initUI() {
        tv_privacy_false = findViewById(R.id.tv_privacy_false);
        tv_privacy_text = findViewById(R.id.tv_privacy_text);
        btn_privacy_true = findViewById(R.id.btn_privacy_true);
        // The link positions below are counted back from the end of this string resource, so
        // editing its closing text moves both links.
        CharSequence text = getText(R.string.yozo_ui_welcome_privacy_text);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomePrivacyActivity.this, PrivacyStatementActivity.class);
                intent.putExtra("isPrivacy", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the links take this colour
                // without the default link underline.
                ds.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomePrivacyActivity.this, PrivacyStatementActivity.class);
                intent.putExtra("isPrivacy", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
            }
        };
        // Each span covers six characters, end exclusive. For a 100-character text the first runs
        // from index 71 to 76 and the second from 78 to 83, leaving index 77 unlinked between
        // them.
        spannableString.setSpan(clickableSpan, text.length()-29, text.length()-23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, text.length()-22, text.length()-16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_privacy_text.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tv_privacy_text.setMovementMethod(LinkMovementMethod.getInstance());
        btn_privacy_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first removes this prompt from the back stack before the welcome
                // screen opens.
                finish();
                Intent intent = new Intent(WelcomePrivacyActivity.this, DeskWelcomeActivity.class);
                intent.putExtra("isWelcomePrivacy",true);
                startActivity(intent);
            }
        });
        tv_privacy_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish alone only closes this screen; System.exit(0) then terminates the whole
                // process.
                System.exit(0);
            }
        });
    }
}
