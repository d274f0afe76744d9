/*
 * Opens the online template gallery for one document type in a WebView. onCreate maps the
 * file_type extra to a path segment, and initWebView enables script and storage, copies the user's
 * token cookies, exposes this activity to page script as "nativeOffice", then loads the page. Back
 * presses go through the WebView's history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package com.syrotro.office_template.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.file.CookiesManagerUtility;
import com.syrotro.office_template.R;
import com.syrotro.office_template.databinding.ActivityTpWebBinding;

import java.util.List;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class TpWebActivity extends AppCompatActivity {

    /**
     * Assigned in initWebView, which onCreate calls after setting the content view.
     */
    WebView webView;
    ActivityTpWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String type) {
        // The type becomes the last path segment before the app query parameter. Example:
        // file_type 2 gives "excel".
        String url = "https://office-templates.example/mobile_template_site/" + type + "?app=mobile";
        webView = binding.webView;

        final WebSettings webSettings = webView.getSettings();
        // Script must be on both for the page and for the nativeOffice bridge added below.
        webSettings.setJavaScriptEnabled(true);//启用js

        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        // CookieManager is process-wide, so the cookies set here are shared with every WebView in
        // the app.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        List<Cookie> cookieStr = CookiesManagerUtility.getCookies(TpWebActivity.this);
        // Only the access_token and refresh_token cookies are copied, and all others are ignored.
        // Each is set as its own cookie, e.g. "access_token=a" and "refresh_token=r".
        // Set and flushed before loadUrl so the first request already carries the tokens.
        for (Cookie cookie : cookieStr) {
            if ("access_token".equals(cookie.name())) {
                cookieManager.setCookie(url, "access_token=" + cookie.value());
            } else if ("refresh_token".equals(cookie.name())) {
                cookieManager.setCookie(url, "refresh_token=" + cookie.value());
            }
        }
        cookieManager.flush();

        // Page script sees this activity as nativeOffice, but only methods marked
        // @JavascriptInterface, which here means call, can be reached.
        webView.addJavascriptInterface(this, "nativeOffice");

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });

        // Loaded last, after the cookies are flushed and the bridge is added, so the first page
        // load sees both.
        webView.loadUrl(url);
    }

    private String trans2WebTpType(int fileType) {
        // Only 2 and 3 get their own segments. 1 and any other value, such as 0 or 5, map to
        // "word".
        switch (fileType) {
            case 1:
            default:
                return "word";
            case 2:
                return "excel";
            case 3:
                return "ppt";
        }
    }

    /**
     * Called from page script on a WebView background thread rather than the main thread. It
     * parses the JSON and logs it, and malformed input only prints a stack trace.
     */
    @JavascriptInterface
    public void call(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Loger.d(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tp_web);
        // If the extra is missing, 1 is used, which gives the "word" page.
        initWebView(trans2WebTpType(getIntent().getIntExtra("file_type", 1)));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Teardown order: stop loading, turn off script, clear history and child views, detach
            // from the parent, then destroy, since the WebView should be out of the view tree
            // before destroy.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            try {
                // Any failure in destroy is logged so the rest of onDestroy still runs.
                webView.destroy();
            } catch (Throwable e) {
                Loger.e(e.getLocalizedMessage());
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the page history, and only when there is none does the
            // default handling close the activity.
            if (webView.canGoBack()) {
                webView.goBack();//返回上个页面
                return true;

            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
