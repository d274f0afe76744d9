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
 * Job 64 on the phone: a template both downloaded and in the favourites, deleted under My
 * templates' Downloaded, stays in the favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateDeleteDownloadTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void deletingTheDownloadKeepsTheFavourite() throws Exception {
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
        android.widget.TextView title = user.top().findViewById(R.id.title);
        user.await("the template's name", () -> title.getText().length() > 0);
        String name = title.getText().toString();
        user.tapId(R.id.star);
        String added = user.top().getString(R.string.yozo_ui_collect_success);
        user.await("the favourite", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        user.tapId(R.id.download);
        user.await("the download", () -> !user.top().findViewById(R.id.download).isEnabled());
        user.back();

        user.tap(user.top().getString(R.string.yozo_ui_batch_management));
        user.see(name);
        user.tap(user.top().getString(R.string.has_downloaded));
        slideTo(1);
        user.see(name);
        user.tap(user.top().getString(R.string.yozo_ui_batch_management));
        user.tap(name);
        user.tap(user.top().getString(R.string.yozo_ui_delete_template));
        user.see(user.top().getString(R.string.yozo_ui_delete_tps_or_not));
        user.tapId(R.id.btn_sure);
        user.see(user.top().getString(R.string.account_labels_no_templates));

        user.tap(user.top().getString(R.string.yozo_ui_collection));
        slideTo(0);
        user.see(name);
    }

    /**
     * Lets the pages slide to the one the tab chose: a pager slides as its window is drawn, each
     * frame, which a device does and Robolectric not by itself.
     */
    private void slideTo(int page) {
        androidx.viewpager.widget.ViewPager pages = user.top().findViewById(R.id.vp);
        android.view.View window = user.top().getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        user.await("page " + page, () -> {
            window.draw(frame);
            return pages.getScrollX() == page * pages.getWidth();
        });
    }
}
