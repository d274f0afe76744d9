package com.syrotro.office.desk;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Jobs 63 and 64 on the desk: a template previewed from the new-document templates is added to the
 * favourites, shows on the personal page's templates page and is removed from there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeskTemplatesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void favouriteThenRemove() throws Exception {
        user.startDesk();
        String phone = StandIn.loggedIn("secret1");
        String name = phone.substring(0, 3) + "****" + phone.substring(7);
        user.await(name, true);
        user.tap(user.text(R.string.yozo_ui_a0000_wp));
        user.await("Resume", true);
        user.tap("Resume");
        user.await(user.text(R.string.yozo_ui_tp_preview_immediately_apply), true);
        user.tap(user.text(R.string.yozo_ui_collection));
        user.await(user.text(R.string.yozo_ui_collect_success), true);
        user.driver.back();

        user.tap(name);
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
