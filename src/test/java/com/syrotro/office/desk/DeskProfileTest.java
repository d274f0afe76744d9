/*
 * Edits the logged-in account's profile on the desk and checks the server's record, not only the
 * screen: the nickname first, then an e-mail bound with the code the server sends, then a rotation
 * with the head picture dialog open. DeskCloud starts the desk with an account and exposes the
 * phone number the page shows.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.syrotro.io.StandIn;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.office.desk.ui.dialog.TakePictureDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/**
 * On the desk, the personal page's edit profile dialog changes the nickname, and its e-mail row
 * binds an e-mail address with the code the server mails.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskProfileTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void nicknameAndEmail() throws Exception {
        user.start();
        user.await(user.shownPhone, true);
        user.tap(user.shownPhone);
        user.tapId(R.id.desk_yozo_ui_mine_activity_v3);
        user.type(R.id.et_name, "Ann Smith");
        user.driver.waitFor(Duration.ofSeconds(1));
        user.tap(user.text(R.string.yozo_ui_save));
        // The edit dialog's title disappearing shows the save closed it.
        user.await(user.text(R.string.account_labels_edit_profile), false);
        // The name is read from the server's user info, so it proves the change was sent.
        assertEquals("Ann Smith", StandIn.take(RemoteDataSourceImpl.getInstance().requireUserInfo()).getName());

        // nanoTime makes the address new on every run, so an earlier binding cannot clash with it.
        String email = "ann" + System.nanoTime() + "@example.org";
        user.tapId(R.id.desk_yozo_ui_mine_activity_v3);
        user.tap(user.text(R.string.yozo_ui_email));
        user.type(R.id.et_email, email);
        user.tapId(R.id.verify_code_tv);
        // Waits for the server's mail to this address and types the code from it.
        user.type(R.id.et_code, StandIn.awaitCode("e-mail to " + email));
        user.tap(user.text(R.string.yozo_ui_sure));
        user.await(user.text(R.string.yozo_ui_bundingemail), false);
        assertEquals(email, StandIn.take(RemoteDataSourceImpl.getInstance().requireUserInfo()).getEmail());

        // the head's picture dialog (a new avatar) is still open after a rotation
        user.tapId(R.id.iv_head);
        user.driver.recreate();
        // The dialog is looked up again in the recreated activity.
        assertNotNull(user.driver.page(TakePictureDialog.class));
    }
}
