/*
 * Shows a legal text page in a WebView, with a WebProgress bar that tracks loading. The boolean
 * intent extra "isPrivacy" (default true) chooses between a remote privacy page and a remote terms
 * page, but only when UiUtil.isChineseVersion is true. Other versions always load a bundled HTML
 * asset, whatever the extra says. The WebViewClient shows the progress bar when a page starts and
 * hides it when it finishes, while the WebChromeClient passes each loading percentage to it in
 * between.
 */
package com.syrotro.office.phone.ui.privacy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.view.WebProgress;
import com.syrotro.utils.UiUtil;

public class PrivacyStatementActivity extends BaseActivity {

    WebSettings webSettings;
    WebProgress mProgress;
    boolean isPrivacy = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_privacy_statement);
        // A missing extra counts as true, so callers only need to pass false to get the terms
        // page.
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", true);
        init();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run after setContentView, because it looks up the progress bar and the WebView by id;
     * mProgress is set here before any page callback can use it.
     */
    private void init() {
       mProgress = findViewById(R.id.progress);
        WebView webView = findViewById(R.id.wv_privacy_statement);
       webSettings = webView.getSettings();
       webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js打开新窗口
       webSettings.setJavaScriptEnabled(true);//允许使用js
       webSettings.setSupportZoom(true);//缩放
       webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
       webSettings.setUseWideViewPort(true);//支持双击缩放
       webSettings.setAppCacheEnabled(true); //启用应用缓冲区
       webSettings.setDomStorageEnabled(true);//启用或禁用DOM缓存
       webSettings.setLoadsImagesAutomatically(true);//设置是否自动加载网页图片
       webSettings.setMediaPlaybackRequiresUserGesture(false); // 设置媒体播放是否需要用户手势

        // Three outcomes: Chinese version with isPrivacy true gives the privacy page, Chinese
        // version with false gives the terms page, and any other version gives the local
        // disclaimer asset.
        String ll;
        if(UiUtil.isChineseVersion()){
                 ll = isPrivacy  ? "http://pages.example/privacy": "http://pages.example/terms/";
        }else{
                 ll = "file:///android_asset/disclaimer.html";
        }
        webView.loadUrl(ll);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.hide();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgress.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and drives the bar's fill between onPageStarted
                // and onPageFinished.
                super.onProgressChanged(view, newProgress);
                mProgress.setWebProgress(newProgress);
            }
        });
    }
}
