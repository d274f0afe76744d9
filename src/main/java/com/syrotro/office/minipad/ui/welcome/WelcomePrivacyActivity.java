/*
 * Shows a privacy consent screen whose text holds two tappable ranges, each opening
 * PrivacyStatementActivity with an "isPrivacy" extra, false for the first range and true for the
 * second. onCreate sets the layout and status bar style, wires the views, then sets
 * RESULT_CANCELED as the default result. Only the accept button replaces that with RESULT_OK
 * before finishing, so the launching screen can tell whether the user agreed. Tapping the decline
 * text finishes with the canceled result still in place.
 */
package com.syrotro.office.minipad.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.page.privacy.PrivacyStatementActivity;
import com.syrotro.utils.ActivityStatusBarUtil;

public class WelcomePrivacyActivity extends BaseActivity {

    private void initUI() {
        TextView tvFalse = findViewById(R.id.tv_privacy_false);
        TextView tvText = findViewById(R.id.tv_privacy_text);
        Button btnTrue = findViewById(R.id.btn_privacy_true);

        CharSequence sourceText = getText(R.string.yozo_ui_welcome_privacy_text);
        SpannableString spannableString = new SpannableString(sourceText);
        // First link range runs from length-29 up to, but not including, length-23: six
        // characters. For a 100-character text that is indices 71 to 76. The string must be at
        // least 29 characters long, or setSpan throws.
        ClickableSpan userPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomePrivacyActivity.this, PrivacyStatementActivity.class);
                intent.putExtra("isPrivacy", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops the default link color and underline, so
                // the link is drawn in the main text color.
                ds.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
            }
        };
        // link positions are counted from the end of the text
        spannableString.setSpan(userPrivacy,
                sourceText.length() - 29,
                sourceText.length() - 23,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacy = new ClickableSpan() {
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
        // Second range is length-22 to length-16, again six characters (78 to 83 for a
        // 100-character text), leaving one plain character between the two links.
        spannableString.setSpan(privacy,
                sourceText.length() - 22,
                sourceText.length() - 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(spannableString);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
        // handlers.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());

        btnTrue.setOnClickListener(v->{
            setResult(RESULT_OK);
            finish();
        });
        tvFalse.setOnClickListener(v->{
            finish();
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minipad_welcome_privacy_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, 0);


        initUI();
        // Set after initUI so that leaving by back or by the decline text reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }
}
