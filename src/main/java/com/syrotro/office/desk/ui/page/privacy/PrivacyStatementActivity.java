/*
 * Displays one of the statement pages in a WebView. onCreate binds the layout and a title bar with
 * a back label, then reads the isPrivacy extra into the field. Only after that does it call init,
 * which configures the WebView and picks which page to load. init depends on isPrivacy, so the
 * extra has to be read before init runs.
 */
package com.syrotro.office.desk.ui.page.privacy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiPrivacyStatementBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.utils.UiUtil;

public class PrivacyStatementActivity extends BaseActivity {

    DeskYozoUiPrivacyStatementBinding binding;
    /**
     * Defaults to true, and the intent extra uses the same default, so a caller that sends no
     * extra gets the privacy page.
     */
    private boolean isPrivacy = true;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {

        WebView webView = findViewById(R.id.wv_privacy_statement);
        WebSettings settings = webView.getSettings();
        // Clearing the cache and history means each opening fetches the page again and starts with
        // no earlier back entries.
        webView.clearCache(true);
        webView.clearHistory();
        //支持javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //设置是否支持缓存，是否支持DOM线程等
        // 设置是否支持 APP Cache
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置部分视频是否可能需要用户手动点击自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        // On the Chinese version, isPrivacy chooses between two remote pages. On any other version
        // the bundled asset page always loads, whatever isPrivacy is.
        boolean isChinese = UiUtil.isChineseVersion();
        String url = "";
        if (isChinese) {
            if (isPrivacy) {
                url = "http://pages.example/baihuyunshangqun";
            } else {
                url = "http://pages.example/bookchatapp/";
            }

        } else {
            url = "file:///android_asset/disclaimer.html";

        }
        webView.loadUrl(url);
        // The client is attached after loadUrl. Returning false tells the WebView to load any link
        // the user follows itself, instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;//返回 false 时由当前 WebView 自行加载该地址
            }

        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_privacy_statement);
        binding.setTitleBarListener(TitleBar.Builder.build(this, getResources().getString(R.string.yozo_ui_back)));
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", true);
        init();
        // The back icon only finishes the activity, which returns to whatever screen opened it.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
