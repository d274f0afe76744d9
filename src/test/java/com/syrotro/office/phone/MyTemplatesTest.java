package com.syrotro.office.phone;

import android.view.ViewGroup;

import com.syrotro.io.StandIn;
import com.syrotro.office_template.view.TemplateHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the phone, a template put in the favourites from its preview shows under My templates'
 * favourites, and removing it there empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyTemplatesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void favouriteThenRemove() throws Exception {
        String name = favouriteFirstTemplate(user);
        user.back();

        user.tap(user.top().getString(R.string.yozo_ui_batch_management));
        user.see(user.top().getString(R.string.account_labels_my_templates));
        user.see(name);
        user.tap(user.top().getString(R.string.yozo_ui_batch_management));
        user.tap(name);
        user.tap(user.top().getString(R.string.yozo_ui_cancel_collection));
        user.see(user.top().getString(R.string.yozo_ui_uncollect_or_not));
        user.tapId(R.id.btn_sure);
        user.see(user.top().getString(R.string.account_labels_no_templates));
    }

    /**
     * Starts the phone logged in against the stand-in, opens the first recommended Word template's
     * preview from "+" and puts it in the favourites; returns its name, on the preview.
     */
    static String favouriteFirstTemplate(PhoneUser user) throws Exception {
        StandIn.ensureRunning();
        user.start();
        StandIn.loggedIn("abc123");
        user.tap("+");
        ((ViewGroup) user.top().findViewById(R.id.filter_menu)).getChildAt(0).performClick();
        user.driver.follow();
        user.await("the templates", () -> user.top() instanceof TemplateHomeActivity);
        user.see(user.top().getString(R.string.yozo_ui_ct_recommend));
        user.tapId(R.id.tpImg1);
        user.see(user.top().getString(R.string.yozo_ui_tp_preview_immediately_apply));
        // the preview's title shows the template's name once its data has come
        android.widget.TextView title = user.top().findViewById(R.id.title);
        user.await("the template's name", () -> title.getText().length() > 0);
        String name = title.getText().toString();
        user.tapId(R.id.star);
        String added = user.top().getString(R.string.yozo_ui_collect_success);
        user.await("the favourite", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        return name;
    }
}
