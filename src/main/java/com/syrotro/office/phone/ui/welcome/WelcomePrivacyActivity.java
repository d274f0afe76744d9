/*
 * Privacy consent screen shown on a first run. It displays the agreement text with two clickable
 * ranges that open PrivacyStatementActivity with isPrivacy set to false or true. An accept button
 * closes this screen and starts PhoneWelcomeActivity with isWelcomePrivacy set, which lets that
 * screen go on to setup instead of redirecting back here. A decline label finishes this screen and
 * ends the process.
 */
package com.syrotro.office.phone.ui.welcome;

import android.content.Intent;
import android.graphics.Color;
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
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.privacy.PrivacyStatementActivity;
import com.syrotro.utils.ActivityStatusBarUtil;

/**
 * 隐私协议界面
 */
public class WelcomePrivacyActivity extends BaseActivity {
    private TextView tv_privacy_false;
    private TextView tv_privacy_text;
    private Button btn_privacy_true;

    /**
     * 初始化UI视图
     */
    private void initUI() {
        tv_privacy_false = findViewById(R.id.tv_privacy_false);
        tv_privacy_text = findViewById(R.id.tv_privacy_text);
        btn_privacy_true = findViewById(R.id.btn_privacy_true);
        // The clickable ranges below are counted back from the end of this string, so they depend
        // on the exact tail of the resource text in each language; editing it shifts which
        // characters are links.
        CharSequence privacy_txt = getText(R.string.yozo_ui_welcome_privacy_text);
        SpannableString spannableString = new SpannableString(privacy_txt);
        // The first range opens the statement screen with isPrivacy false.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        Intent intent = new Intent(WelcomePrivacyActivity.this, PrivacyStatementActivity.class);
                                        intent.putExtra("isPrivacy", false);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        // Overriding without calling super sets only the text
                                        // colour, so the ClickableSpan default link colour and
                                        // underline are not applied.
                                        ds.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
                                    }
                                },
                privacy_txt.length() - 29, privacy_txt.length() - 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The second range opens the same screen with isPrivacy true.
        spannableString.setSpan(new ClickableSpan() {

                                    @Override
                                    public void onClick(@NonNull View view) {
                                        Intent intent = new Intent(WelcomePrivacyActivity.this, PrivacyStatementActivity.class);
                                        intent.putExtra("isPrivacy", true);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
                                    }
                                },
                privacy_txt.length() - 22, privacy_txt.length() - 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tv_privacy_text.setText(spannableString);
        // Without LinkMovementMethod the TextView does not dispatch touches to the spans, so
        // neither range would respond.
        tv_privacy_text.setMovementMethod(LinkMovementMethod.getInstance());
        btn_privacy_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 进入欢迎页
                finish();
                Intent intent = new Intent(WelcomePrivacyActivity.this, PhoneWelcomeActivity.class);
                // Without this extra, PhoneWelcomeActivity would see a first run and send the user
                // straight back here.
                intent.putExtra("isWelcomePrivacy", true);
                startActivity(intent);
            }
        });
        tv_privacy_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 退出应用
                finish();
                // Ends the whole process rather than only this activity, so nothing else continues
                // after a decline.
                System.exit(0);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI runs after setContentView, because it looks up views in this layout.
        setContentView(R.layout.yozo_ui_welcome_privacy_activity);
//开启沉浸式
        ActivityStatusBarUtil.setupStatusBarStyle2(this, Color.TRANSPARENT);
        initUI();
    }
}
