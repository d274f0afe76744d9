/*
 * Starts the app with StandIn running and logs in with a password through StandIn, which returns
 * the account's phone number. It then walks from the My tab through the profile to the three
 * deletion steps. Step 3's view model is reached through the data binding of the account field,
 * and its fields are set directly to check that the page shows them. Next the test types the
 * values into the fields and enters the SMS code awaited from StandIn. It ends when the success
 * toast shows, the login state clears and a new password login for that phone fails.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.databinding.DataBindingUtil;

import com.syrotro.io.StandIn;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.vm.DeleteAccountStep3ViewModel;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep3FragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the phone: from the profile page, delete the account in three steps (the conditions ticked,
 * the server's check the page runs, the SMS code); the account is gone and the app logged out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void deleteTheAccount() throws Exception {
        StandIn.ensureRunning();
        user.start();
        String phone = StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.account_labels_edit_profile));
        user.tap(user.top().getString(R.string.account_labels_delete_account));
        // All six condition boxes are ticked before the step-2 button is tapped.
        for (int id : new int[]{R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6}) {
            user.tapId(id);
        }
        user.tap(user.top().getString(R.string.home_delete_account_step2_sure_2));

        user.see(user.top().getString(R.string.home_delete_account_step2_hint_title));
        user.see(user.top().getString(R.string.home_delete_account_step2_sure_2));
        // The second tap on the same label comes one second after the first, once the hint with
        // its title is showing.
        user.driver.waitFor(java.time.Duration.ofSeconds(1));
        user.tap(user.top().getString(R.string.home_delete_account_step2_sure_2));

        // what the view model holds shows in the boxes, also when it changes after they are bound
        DeleteAccountStep3ViewModel step3 = ((YozoUiDeleteAccountStep3FragmentBinding) DataBindingUtil.findBinding(user.driver.view(R.id.et_account))).getVm();
        step3.accountContent.set(phone);
        step3.smsCodeContent.set("1234");
        user.see(phone);
        user.see("1234");
        user.type(R.id.et_account, phone);
        user.tapId(R.id.btn_verify_code);
        user.type(R.id.et_sms, StandIn.awaitCode("SMS to " + phone + " (account cancellation)"));
        user.tap(user.top().getString(R.string.account_labels_delete_account));
        String deleted = user.top().getString(R.string.home_delete_account_step3_hint_success);
        user.await("the deletion", () -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        user.await("the logout", () -> !LoginUtil.isLoginState());
        // onErrorReturnItem turns a refused login into false, so only a login that still succeeds
        // fails the test.
        assertFalse(StandIn.take(com.syrotro.io.repository.source.RemoteDataSourceImpl.getInstance()
                .loginByPassword(phone, "abc123", "", "")
                .onErrorReturnItem(false)));
    }
}
