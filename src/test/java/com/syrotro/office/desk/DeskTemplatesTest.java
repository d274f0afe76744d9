package com.syrotro.office.desk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the desk, a template previewed from the new-document templates is added to the favourites,
 * shows on the personal page's templates page and is removed from there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskTemplatesTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void favouriteThenRemove() throws Exception {
        user.start();
        user.await(user.shownPhone, true);
        user.tap(user.text(R.string.yozo_ui_a0000_wp));
        user.await("Resume", true);
        user.tap("Resume");
        user.await(user.text(R.string.yozo_ui_tp_preview_immediately_apply), true);
        user.tap(user.text(R.string.yozo_ui_collection));
        user.await(user.text(R.string.yozo_ui_collect_success), true);
        user.driver.recreate(); // turned while the preview shows: it closes
        user.await(user.text(R.string.yozo_ui_tp_preview_immediately_apply), false);
        user.driver.back();

        user.tap(user.shownPhone);
        user.tap(user.text(R.string.yozo_ui_plate));
        user.await(user.text(R.string.has_downloaded), true);
        user.await("Resume", true);
        user.tap(user.text(R.string.yozo_ui_batch_management));
        user.tap("Resume");
        user.tap(user.text(R.string.yozo_ui_cancel_collection));
        user.await(user.text(R.string.yozo_ui_uncollect_or_not), true);
        user.tapId(R.id.btn_sure);
        user.await(user.text(R.string.yozo_ui_template_empty), true);
    }
}
