/*
 * Shows either a privacy statement or a user agreement in a WebView. onCreate reads the boolean
 * "isPrivacy" extra, defaulting to true, before init runs. In the Chinese version the flag picks
 * one of two remote pages. Otherwise the bundled disclaimer asset is loaded, whatever the flag
 * says.
 */
package com.syrotro.office.minipad.ui.page.privacy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadYozoUiPrivacyStatementBinding;
import com.syrotro.utils.UiUtil;

public class PrivacyStatementActivity extends BaseActivity {

    MinipadYozoUiPrivacyStatementBinding binding;
    /**
     * Overwritten from the intent in onCreate, so init must run after that read.
     */
    private boolean isPrivacy = true;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebView webView = (WebView) findViewById(R.id.wv_privacy_statement);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();

        // JavaScript, DOM storage, the wide viewport and built-in zoom are enabled so the loaded
        // pages can run their scripts and lay themselves out.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false); // 设置视频自动播放

        if (UiUtil.isChineseVersion()) {
            webView.loadUrl(isPrivacy ? "http://docs.example/privacy"
                    : "http://docs.example/agreement/");
        } else {
            webView.loadUrl("file:///android_asset/disclaimer.html");
        }
        // Replaces the client set above. Its override defers to the default, which keeps links
        // loading inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.minipad_yozo_ui_privacy_statement);
        binding.setTitleBarListener(TitleBar.Builder.build(this, getResources().getString(R.string.yozo_ui_back)));
        // Read before init, because init chooses the page from it.
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", true);
        init();

        // The back icon closes the screen.
        findViewById(R.id.iv_back).setOnClickListener((view) -> finish());
    }
}
