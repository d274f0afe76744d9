/*
 * Builds the about page in onCreate. It sets the title and a version line filled from the package
 * manager, and turns the three contact rows into tappable links through link. It also underlines
 * two texts that open the privacy and notice dialogs, and logs a page-view event.
 */
package com.syrotro.office.phone.ui.page.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrotro.WriteActionLog;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.dialog.AboutPrivacyChoosedialog;
import com.syrotro.office.phone.ui.dialog.AboutSecretDialog;
import com.syrotro.office_template.widget.TopModule;

/**
 * 关于页面: the app's version, its web site, mail and phone contacts, the privacy documents
 * (AboutPrivacyChoosedialog) and the personal information protection notice (AboutSecretDialog).
 */
public class AboutYozoActivity extends BaseActivity {
    /**
     * The visible text of the three contact links; onCreate adds a scheme in front of each to form
     * its link target.
     */
    private static final String WEB = "www.office-suite.example";
    private static final String EMAIL = "mobile@office-suite.example";
    private static final String PHONE = "400-000-0000";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_ui_about_activity);
        TopModule toolbar = findViewById(R.id.phone_ui_about_toolbar);
        toolbar.setTitleRes(R.string.phone_ui_about_title);

        TextView version = findViewById(R.id.phone_ui_about_version);
        // The version string resource takes versionName as its format argument; if the package
        // cannot be read, the version is empty.
        version.setText(getString(R.string.phone_ui_about_version, getVersion()));

        link(findViewById(R.id.phone_ui_about_web), WEB, "http://" + WEB);
        link(findViewById(R.id.phone_ui_about_email), EMAIL, "mailto:" + EMAIL);
        // Dashes are removed only from the tel: target, so shown text "12-34" dials "1234".
        link(findViewById(R.id.phone_ui_about_phone), PHONE, "tel:" + PHONE.replace("-", ""));

        TextView privacy = findViewById(R.id.phone_ui_about_privacy);
        // setFlags replaces all paint flags, so anti-aliasing has to be set again together with
        // the underline.
        privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        privacy.setOnClickListener(v -> new AboutPrivacyChoosedialog(this).show());
        TextView law = findViewById(R.id.phone_ui_about_law);
        law.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        law.setOnClickListener(v -> new AboutSecretDialog(this).show());

        WriteActionLog.onEvent(this, "HOME_ABOUT_YOZO");
    }

    /** Shows text as a tappable link to url. */
    private static void link(TextView view, String text, String url) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole text, so a tap anywhere on it follows the link.
        span.setSpan(new URLSpan(url), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
        // Without LinkMovementMethod the URLSpan would still be drawn, but taps on it would not
        // open the link.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The installed versionName, empty when the package cannot be read. */
    private String getVersion() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null versionName is turned into an empty string, the same as the missing-package
            // case.
            return pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
