package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 55 on the phone: the profile page changes the nickname; a blank one is refused, a new one
 * reaches the server and shows on the profile page and the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NicknameTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void changeTheNickname() throws Exception {
        StandIn.ensureRunning();
        user.start();
        StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.account_labels_edit_profile));
        user.tap(user.top().getString(R.string.yozo_ui_nickname));
        user.see(user.top().getString(R.string.yozo_ui_modify_nickname));
        user.type(R.id.et_name, "  ");
        user.tap(user.top().getString(R.string.yozo_ui_sure));
        assertEquals(user.top().getString(R.string.yozo_ui_warning_new_nick_name_should_not_be_null),
                ShadowToast.getTextOfLatestToast());
        user.type(R.id.et_name, "Ann Smith");
        user.driver.waitFor(java.time.Duration.ofSeconds(1)); // the button takes a tap 0.5 s (device clock) after the last
        user.tap(user.top().getString(R.string.yozo_ui_sure));
        user.notSee(user.top().getString(R.string.yozo_ui_modify_nickname));
        assertEquals(user.top().getString(R.string.yozo_ui_user_info_modified_succeed), ShadowToast.getTextOfLatestToast());
        user.see("Ann Smith");
        assertEquals("Ann Smith", StandIn.take(RemoteDataSourceImpl.getInstance().requireUserInfo()).getName());
        user.back();
        user.see("Ann Smith");
    }
}
