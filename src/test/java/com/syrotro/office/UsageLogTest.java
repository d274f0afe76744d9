package com.syrotro.office;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.syrotro.io.StandIn;
import com.syrotro.io.model.OperationRecord;
import com.syrotro.io.tools.EncryptUtils;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Each time the app comes to the front (not each activity start) its usage record reaches the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UsageLogTest {

    private final AppDriver driver = new AppDriver();
    private final Set<String> digests = new HashSet<>();

    @Before
    public void server() {
        StandIn.ensureRunning();
    }

    /** The digest the app sends for its record now (the record has the minute in it). */
    private void noteDigest() {
        String json = OperationRecord.createJson(EncryptUtils.getInstance());
        digests.add(JsonParser.parseString(json).getAsJsonObject().get("md5").getAsString());
    }

    /** Records of this app (its user id is in the record) that the server logged. */
    private long logged() throws Exception {
        Path log = StandIn.dataDir().resolve("usage.log");
        if (!Files.exists(log)) {
            return 0;
        }
        return Files.readAllLines(log, StandardCharsets.UTF_8).stream()
                .filter(line -> digests.stream().anyMatch(d -> line.contains("\"md5\":\"" + d + "\""))).count();
    }

    private void awaitLogged(long count) throws Exception {
        long end = System.currentTimeMillis() + AppDriver.PATIENCE_MILLIS;
        while (logged() < count && System.currentTimeMillis() < end) {
            driver.waitFor(java.time.Duration.ofMillis(50));
        }
        Thread.sleep(300);
        assertEquals(count, logged());
    }

    @Test
    public void comingToTheFrontLogsUsageOnce() throws Exception {
        AppDriver.selectUi("phone");
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                .putSP("userId", "usage-" + UUID.randomUUID());
        noteDigest();
        driver.launch();
        noteDigest();
        // the launcher, welcome and consent screens start in turn: one record
        awaitLogged(1);

        driver.leave();
        noteDigest();
        driver.comeBack();
        noteDigest();
        awaitLogged(2);
    }
}
