package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.syrotro.io.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, the Me tab shows its benefits entry once the server lists benefits; the list shows
 * them and a tapped one opens its page outside the app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BenefitsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void benefitsList() throws Exception {
        StandIn.ensureRunning();
        user.start();
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.yozo_ui_my_benefits));
        user.see("Benefit 1");
        user.see("Benefit 3");
        user.tapInRow("Benefit 2", R.id.iv_benfits_info);
        Intent page = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://cms.office-cloud.example/info/benefit/2", page.getDataString());
    }
}
