package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.syrotro.io.StandIn;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.office.home.vm.EditMailViewModel;
import com.syrotro.office.phone.databinding.YozoUiChangeEmailAcitivtyBinding;
import com.syrotro.office.phone.databinding.YozoUiChangeNameBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the phone, the profile page changes the nickname (a blank one is refused, a new one reaches
 * the server and shows on the profile page and the Me tab) and binds an e-mail address with the
 * code the server mails.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileScreenTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void nicknameAndEmail() throws Exception {
        StandIn.ensureRunning();
        user.start();
        StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.account_labels_edit_profile));
        user.tap(user.top().getString(R.string.yozo_ui_nickname));
        user.see(user.top().getString(R.string.yozo_ui_modify_nickname));
        // the name box follows the view model, also when it changes after the box is bound
        ((YozoUiChangeNameBinding) DataBindingUtil.findBinding(user.driver.view(R.id.et_name))).getViewModel().nameContent.set("Ann S.");
        user.see("Ann S.");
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

        String email = "ann" + System.nanoTime() + "@example.org";
        user.tap(user.top().getString(R.string.yozo_ui_email));
        // what the view model holds shows in the boxes, also when it changes after they are bound
        EditMailViewModel mail = ((YozoUiChangeEmailAcitivtyBinding) DataBindingUtil.findBinding(user.driver.view(R.id.et_email))).getViewModel();
        mail.emailContent.set(email);
        mail.emailCodeContent.set("1234");
        user.see(email);
        user.see("1234");
        user.type(R.id.et_email, email);
        user.tapId(R.id.verify_code_tv);
        user.type(R.id.et_code, StandIn.awaitCode("e-mail to " + email));
        user.tap(user.top().getString(R.string.yozo_ui_sure));
        user.notSee(user.top().getString(R.string.yozo_ui_bundingemail));
        user.see(email);
        assertEquals(email, StandIn.take(RemoteDataSourceImpl.getInstance().requireUserInfo()).getEmail());
        user.back();
        user.see("Ann Smith");
    }
}
