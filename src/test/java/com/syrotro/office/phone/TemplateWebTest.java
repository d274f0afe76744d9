/*
 * Logs a newly registered number in with its password, then opens templates from the Recent tab's
 * + menu, whose third filter entry leads to the template home. Tapping that screen's banner opens
 * the web template activity. The test checks the spreadsheet site's URL that the web view loaded
 * last, and that CookieManager holds, for that URL, the access token StandIn issued.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syrotro.io.StandIn;
import com.syrotro.office_template.view.TemplateHomeActivity;
import com.syrotro.office_template.view.TpWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, the banner of the spreadsheet templates opens the web template site for
 * spreadsheets with the logged-in user's tokens as its cookies.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateWebTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void webTemplateSite() throws Exception {
        String phone = StandIn.newPhone();
        user.openLogin();
        StandIn.register(phone, "abc123");
        user.tap(user.top().getString(R.string.yozo_ui_pwd_login));
        user.type(R.id.et_account, phone);
        user.type(R.id.et_pwd, "abc123");
        user.tapId(R.id.btn_login);
        user.seeLoggedIn(phone);

        user.tab(user.top().getString(R.string.yozo_ui_recent));
        user.tap("+");
        ((ViewGroup) user.top().findViewById(R.id.filter_menu)).getChildAt(2).performClick();
        user.driver.follow();
        user.await("the templates", () -> user.top() instanceof TemplateHomeActivity);
        user.see(user.top().getString(R.string.yozo_ui_ct_recommend));
        user.tapId(R.id.ad);
        user.await("the web template site", () -> user.top() instanceof TpWebActivity);

        String url = "https://office-templates.example/mobile_template_site/excel?app=mobile";
        WebView web = user.top().findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Cookies are looked up for the same URL the web view loaded, so the token must be set for
        // that address to be found.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("access_token=" + StandIn.cookie("access_token").value()));
    }
}
