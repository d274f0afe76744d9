/*
 * Checks that the capacity text and percentage shown by CloudServiceViewModel follow what the
 * drive holds. While logged out, updateCouldUseInfo leaves the text empty. After login, the text
 * reads the used amount in megabytes over the total in gigabytes. Uploading one mebibyte moves it
 * from 0.00M/10G to 1.00M/10G and moves the percent to 1/10240, which matches the total of 10240
 * that getUserInfo reports.
 */
package com.syrotro.io.cloud;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.CloudServiceViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The cloud capacity the app shows follows what the drive holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudQuotaTest {

    private final CloudServiceViewModel service = new CloudServiceViewModel();

    @Before
    public void start() throws Exception {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
    }

    private String shown() {
        // The text is cleared first, so the wait ends only on a freshly set text ending in "G".
        service.cloudTextContent.set("");
        service.updateCouldUseInfo();
        StandIn.await(() -> service.cloudTextContent.get().endsWith("G"));
        return service.cloudTextContent.get();
    }

    @Test
    public void capacityFollowsTheDrive() throws Exception {
        service.updateCouldUseInfo();
        assertEquals("logged out: nothing to show", "", service.cloudTextContent.get());

        StandIn.loggedIn("abc123");
        // The test waits until AppInfoManager holds the login data before it asks for the
        // capacity.
        StandIn.await(() -> AppInfoManager.getInstance().loginData.getValue() != null);
        assertEquals("0.00M/10G", shown());
        assertEquals(0f, service.cloudPercentContent.get(), 0f);

        Drive.upload("0", "big.pdf", new byte[1024 * 1024]);
        assertEquals("1.00M/10G", shown());
        // 1 MB used out of 10240 MB gives about 0.0000977, compared within 1e-7.
        assertEquals(1f / 10240, service.cloudPercentContent.get(), 1e-7f);

        String account = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("account");
        // The total is 10240 = 10 × 1024 megabytes, the "10G" shown above.
        assertEquals("10240", Drive.REMOTE.getUserInfo(account).blockingFirst().dataList.get(0).getTotal());
    }
}
