package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.syrotro.io.StandIn;
import com.syrotro.office.phone.ui.page.member.MemberCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** On the phone, the Me tab's member centre asks the server for a token and opens the member page with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberCenterTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void memberPageOpensWithTheToken() throws Exception {
        StandIn.ensureRunning();
        user.start();
        StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.account_labels_member_center));
        user.see(user.top().getString(R.string.account_labels_member_center));
        assertTrue(user.top() instanceof MemberCenterActivity);
        String[] url = {null};
        user.await("the member page", () -> (url[0] = loaded(user.top().getWindow().getDecorView())) != null);
        assertTrue(url[0], url[0].startsWith("https://vip.office.example/h5/mIndex?auth=") && url[0].length() > 42);
    }

    /** The address the web view on screen (the page's own, or the one it wraps) loaded last. */
    private static String loaded(View view) {
        if (view instanceof android.webkit.WebView) {
            return shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String url = loaded(((ViewGroup) view).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }
}
