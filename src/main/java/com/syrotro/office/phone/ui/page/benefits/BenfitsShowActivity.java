/*
 * Opens the URL from the intent's "url" extra in a WebView with JavaScript, zoom, wide viewport,
 * DOM storage and media autoplay enabled. WebProgress is driven from the page callbacks while the
 * page loads. When no URL is given, a not-found text is shown instead of the WebView. onCreate
 * reads the URL before calling init, because init uses it to choose between the WebView and the
 * fallback text.
 */
package com.syrotro.office.phone.ui.page.benefits;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.view.WebProgress;

public class BenfitsShowActivity extends Activity {

    WebView webView;
    WebSettings webSettings;
    WebProgress mProgress;
    /**
     * Extra key that callers use to pass the page address.
     */
    public static final String intentKey = "url";
    /**
     * Starts as empty, but getStringExtra replaces it with null when the extra is absent; init
     * treats both values alike.
     */
    String url = "";
    TextView tv_nofind;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        tv_nofind = findViewById(R.id.tv_nofind);
        webView = findViewById(R.id.wv_privacy_statement);
        mProgress = findViewById(R.id.progress);
        //获取webView设置属性
        webSettings = webView.getSettings();
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        //内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //设置自适应
        webSettings.setUseWideViewPort(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        //DOM存储
        webSettings.setDomStorageEnabled(true);
        //图片加载
        webSettings.setLoadsImagesAutomatically(true);
        //视频播放设置
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // With a null or empty URL, the WebView is hidden, no clients are attached and nothing is
        // loaded.
        if (url == null || url.equals("")) {
            tv_nofind.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            webView.loadUrl(url);
            //设置WebViewClient类
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the progress bar once the page finishes; it is shown again for each
                    // new page start.
                    mProgress.hide();
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    mProgress.show();
                }

                //设置加载前的函数
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads the requested URL in this same WebView so that link navigation stays
                    // on this screen.
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // Alerts are only logged, and the default handling then decides how they are
                    // shown.
                    Log.d("Benefits", "message:" + message + ",url:" + url + ",result:" + result);
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Forwards the WebView's 0-100 load progress to WebProgress.
                    mProgress.setWebProgress(newProgress);
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yozo_ui_phone_benfits_show_activity);
        // Has to be read before init(), which decides from this value whether to load a page or
        // show the not-found text.
        url = getIntent().getStringExtra(intentKey);
        init();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; no result is returned to the caller.
                BenfitsShowActivity.this.finish();
            }
        });
    }

}
