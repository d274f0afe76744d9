/*
 * Checks that a cloud file downloads with exactly the bytes that were uploaded, for a logged-in
 * account. It uploads 300,000 seeded random bytes to the cloud root and compares the MD5 from
 * getFileInfo with one computed locally. It then downloads the file by id twice: first into
 * BaseFileConfig.CLOUD_DOWN_PATH, then into a folder stored in the settings under
 * SP_MANUAL_CLOUD_DOWN_PATH. Each download must land under the file's own name and match the
 * upload byte for byte.
 */
package com.syrotro.io.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Random;

/** A cloud file downloads into the chosen folder with the bytes that were uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudDownloadTest {

    /**
     * Runs before each test: getApplication creates the lazily loaded application, then the test
     * account logs in with password abc123.
     */
    @Before
    public void start() throws Exception {
        StandIn.ensureRunning();
        RuntimeEnvironment.getApplication();
        StandIn.loggedIn("abc123");
    }

    @Test
    public void downloadGivesTheUploadedBytes() throws Exception {
        byte[] data = new byte[300_000];
        // A fixed seed gives the same bytes on every run.
        new Random(21).nextBytes(data);
        Drive.upload("0", "slides.pptx", data);
        FileModel cloudFile = Drive.entry("/", "slides.pptx");

        // the MD5 the open and share paths compare with a cached copy
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        // "%032x" writes the digest as 32 lowercase hex digits, keeping leading zeros, for example
        // a first byte of 0x0a gives "0a". The server's MD5 string must equal this form.
        assertEquals(md5, Drive.REMOTE.getFileInfo(cloudFile.getFileId()).blockingFirst().getMd5());

        // The progress callback is ignored; blockingFirst waits for the path of the saved file.
        String path = Drive.REMOTE.downloadFileByFileIdManualMode(cloudFile.getFileId(), (p, c, t) -> { }).blockingFirst();
        // With no folder chosen in the settings, the file is saved into CLOUD_DOWN_PATH.
        assertEquals(new File(BaseFileConfig.CLOUD_DOWN_PATH, "slides.pptx").getAbsolutePath(), path);
        assertArrayEquals(data, Files.readAllBytes(new File(path).toPath()));

        File chosen = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Downloads");
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                .putSP(SharedPreferencesUtil.SpKey.SP_MANUAL_CLOUD_DOWN_PATH, chosen.getPath());
        // Once SP_MANUAL_CLOUD_DOWN_PATH holds a folder, the same call saves into that folder
        // instead.
        path = Drive.REMOTE.downloadFileByFileIdManualMode(cloudFile.getFileId(), (p, c, t) -> { }).blockingFirst();
        assertEquals(new File(chosen, "slides.pptx").getPath(), path);
        assertArrayEquals(data, Files.readAllBytes(new File(path).toPath()));
    }
}
