/*
 * Builds the about screen: it inflates the layout, wires the title bar, turns two underlined
 * labels into buttons that open the privacy-choice and legal-terms dialogs, shows the app's
 * version name, logs a view event, and fills three contact views with tappable link text. onCreate
 * and onConfigurationChanged both re-inflate the layout and then call initView, so all listeners,
 * paints and spans are set up again on each new view tree. The links use UrlSpanTest, which keeps
 * URLSpan's tap handling but draws without an underline.
 */
package com.syrotro.office.desk.ui.page.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.WriteActionLog;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiAboutBinding;
import com.syrotro.office.desk.ui.dialog.AboutPrivacyChooseDialog;
import com.syrotro.office.desk.ui.dialog.AboutSecretDialog;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;

/**
 * 关于页面；
 */
public class AboutYozoActivity extends BaseActivity {

    /**
     * Replaced by every setContentView call, in onCreate and on each configuration change, so
     * views reached through it belong to the latest inflation.
     */
    private DeskYozoUiAboutBinding mBinding;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflating picks up layout and resources for the new configuration; the fresh views
        // carry no listeners or spans, which is why initView runs again right after.
        mBinding =  DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_about);
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        initView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =  DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_about);
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        initView();
    }

    /**
     * Attaches the click listeners, paints, version label and contact links to whatever view tree
     * mBinding currently holds; it assumes setContentView has already run.
     */
    private void initView() {
        //隐私设置
        mBinding.tvAboutInfoPrivacySetting.setOnClickListener(v -> new AboutPrivacyChooseDialog(AboutYozoActivity.this).show());
        // Paint.setFlags replaces the paint's whole flag set with the underline flag alone, which
        // drops anti-aliasing; the next line turns it back on.
        mBinding.tvAboutInfoPrivacySetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        mBinding.tvAboutInfoPrivacySetting.getPaint().setAntiAlias(true);//抗锯齿
        //法律条款
        mBinding.tvAboutInfoLegalTerms.setOnClickListener(v -> new AboutSecretDialog(AboutYozoActivity.this.getBaseContext()).show());
        mBinding.tvAboutInfoLegalTerms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        mBinding.tvAboutInfoLegalTerms.getPaint().setAntiAlias(true);//抗锯齿
        // getVersion can return null when the package lookup fails, and that value is passed
        // straight to setText.
        TextView textview = findViewById(R.id.iv_version);
        textview.setText(getVersion());
        // Runs from initView, so the event is logged on each configuration change as well as on
        // creation.
        WriteActionLog.onEvent(this,"HOME_ABOUT_YOZO");

        // The pixel size is kept as a float here and cast back to int for each TextAppearanceSpan
        // below.
        float textSize = getResources().getDimensionPixelSize(R.dimen.yozo_ui_about_text_size);
// The color state list is parsed from an XML color resource; the parser is closed in the finally
// block whether parsing succeeds or throws. On failure the stack trace is printed and
// colorStateList stays null, and that null is passed to all three spans.
XmlResourceParser xrp = getResources().getXml(R.color.yozo_ui_about_text_color);
        ColorStateList colorStateList = null;
        try {
            colorStateList = ColorStateList.createFromXml(getResources(), xrp);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            xrp.close();
        }
        TextView tvPhoneWeb = findViewById(R.id._phone_web);
        // Each contact view follows the same pattern: the visible text, a UrlSpanTest holding the
        // target URI, and a TextAppearanceSpan for font, size and color, both covering the full
        // text; LinkMovementMethod is what routes taps to the span.
        SpannableStringBuilder builder = new SpannableStringBuilder("www.office-suite.example");
        UrlSpanTest span = new UrlSpanTest("http://www.office-suite.example");
        // The range runs from 0 to the text length, so the whole string is the link;
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at either end.
        builder.setSpan(span, 0,"www.office-suite.example".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan("sans", Typeface.NORMAL, (int) textSize, colorStateList, colorStateList), 0,"www.office-suite.example".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhoneWeb.setText(builder);
        tvPhoneWeb.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvPhoneEmail = findViewById(R.id._phone_email);
        SpannableStringBuilder builderEmail = new SpannableStringBuilder("mobile@office-suite.example");
        UrlSpanTest spanEmail = new UrlSpanTest("mailto:mobile@office-suite.example");
        builderEmail.setSpan(spanEmail, 0,"mobile@office-suite.example".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderEmail.setSpan(new TextAppearanceSpan("sans", Typeface.NORMAL, (int) textSize, colorStateList, colorStateList), 0,"mobile@office-suite.example".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhoneEmail.setText(builderEmail);
        tvPhoneEmail.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvPhone = findViewById(R.id._phone_phone);
        // The visible number keeps its dashes, while the tel: URI passed to the span below is the
        // digits only.
        SpannableStringBuilder builderPhone = new SpannableStringBuilder("400-000-0000");
        UrlSpanTest spanPhone = new UrlSpanTest("tel:4000000000");
        builderPhone.setSpan(spanPhone, 0,"400-000-0000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPhone.setSpan(new TextAppearanceSpan("sans", Typeface.NORMAL, (int) textSize, colorStateList, colorStateList), 0,"400-000-0000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhone.setText(builderPhone);
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Inner, non-static subclass of URLSpan, so each instance holds a reference to the activity;
     * clicks still go through URLSpan's handling of the stored URL.
     */
    class UrlSpanTest extends URLSpan {

        UrlSpanTest(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // This call must follow super, because URLSpan's updateDrawState turns underlining on
            // and sets the link color; clearing it afterwards keeps the color and removes the
            // underline.
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName; a
     * NameNotFoundException is printed and the method returns null.
     */
    private String getVersion() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
