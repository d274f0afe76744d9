package com.syrotro.office.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, a template both downloaded and in the favourites, deleted under My templates'
 * Downloaded, stays in the favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateDeleteDownloadTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void deletingTheDownloadKeepsTheFavourite() throws Exception {
        String name = MyTemplatesTest.favouriteFirstTemplate(user);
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
