/*
 * Hosts a membership web page in a WebView. It fetches an access token, loads the page with that
 * token's auth value as a query parameter, and closes itself if the token request fails. While the
 * page runs, a resource-load hook refetches user info when the payment result page appears, and
 * payment app links are passed to the system as view intents. Back steps through the web history
 * first, and teardown clears cookies before destroying the view.
 */
package com.syrotro.office.phone.ui.page.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.remote.bean.member.YozoToken;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.YozoErrorResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.databinding.ActivityMemberCenterBinding;
import com.syrotro.utils.ActivityStatusBarUtil;

public class MemberCenterActivity extends BaseActivity {

    private ActivityMemberCenterBinding mBinding;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, com.syrotro.office.phone.R.layout.activity_member_center);

        ActivityStatusBarUtil.setupStatusBarStyle2(MemberCenterActivity.this, com.syrotro.office.phone.R.id.cl_top_module_container);

        WebSettings settings = mBinding.webView.getSettings();

        settings.setJavaScriptEnabled(true);     //开启javascript脚本支持

        settings.setSupportZoom(true);  //支持缩放
        settings.setCacheMode(-1); //默认缓存模式
        settings.setDomStorageEnabled(true);               //开启localStorage

        settings.setDatabaseEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

                if (mBinding.progressBar == null) return;

                mBinding.progressBar.setProgress(newProgress);

                // The bar hides only at exactly 100; any later lower value, such as a new page
                // starting, shows it again.
                mBinding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Exposes this activity to page scripts as the object android; only methods marked with
        // JavascriptInterface, here jsp, are callable.
        mBinding.webView.addJavascriptInterface(this, "android");

        //Set web view client
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String url) {
                Loger.i(url);

                // Either scheme of the payment result path triggers the refresh, and it runs for
                // every resource whose address starts with that path.
                if (url.startsWith("https://vip.office.example/h5/payResult")
                        || url.startsWith("http://vip.office.example/h5/payResult")) {
                    //支付结果页 刷新一下用户信息
                    requireUserInfo();
                }
                super.onLoadResource(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url is reported as handled, so the view loads nothing.
                if (url == null) return true;
                try {
                    // The view can't load payment app schemes, so they go to the system; if no app
                    // handles them, startActivity throws and false lets the view try the url
                    // itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The page is loaded only once a token arrives; a token error ends the activity instead of
        // leaving an empty page.
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance()
                        .accessToken(),
                new RxSafeObserver<YozoToken>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MemberCenterActivity.this.finish();
                    }

                    @Override
                    public void onNext(YozoToken yozoToken) {
                        super.onNext(yozoToken);

                        final String url = "https://vip.office.example/h5/mIndex?auth=" + yozoToken.getAuth();
                        //Load url
                        mBinding.webView.loadUrl(url);
                    }
                });

    }


    //供 H5 页面调用
    @JavascriptInterface
    public void jsp(String string) {
        // Only logs what the page passes; nothing is returned to it.
        Loger.i("string:" + string);
    }

    @Override
    public void onBackPressed() {

        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {

        // Clears every cookie the cookie manager holds, including any session the page set, and
        // flush writes that removal to storage before the view is destroyed.
        CookieManager.getInstance().removeAllCookies((ValueCallback<Boolean>) null);

        CookieManager.getInstance().flush();

        if (mBinding.webView != null) {

            // Children are removed before destroy, and the null check guards the binding's view
            // field.
            mBinding.webView.removeAllViews();

            mBinding.webView.destroy();

        }
        super.onDestroy();
    }

    private void requireUserInfo() {
        // Only the service error callback is handled here, with a toast; a successful result is
        // not used in this method, and other outcomes go to the base observer.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                        .requireUserInfo(),
                new RxSafeObserver<LoginResp>() {
                    @Override
                    public void onYozoError(YozoErrorResponse error) {
                        ToastUtil.showShort(R.string.yozo_ui_obtain_userinfo_fail);
                    }
                });
    }
}
