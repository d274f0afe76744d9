package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.syrotro.camera.TakePhotoActivity;
import com.syrotro.io.StandIn;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 45 as far as it runs without the document engine: on a phone with the HiAI engine and the
 * camera permission, the new-document menu's scan item opens the camera screen, which asks the
 * device's camera app for a picture; the picture the camera app writes goes on to the OCR screen
 * (com.syrotro.ocr.OcrActivity, which comes into the build with the engine) under the key the OCR
 * screens read.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OcrCameraTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aPictureFromTheCameraGoesToTheOcrScreen() throws Exception {
        StandIn.ensureRunning();
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user.start();
        user.tap("+");
        ViewGroup menu = user.top().findViewById(R.id.filter_menu);
        menu.getChildAt(3).performClick();
        Activity camera = user.driver.follow();
        assertEquals(TakePhotoActivity.class, camera.getClass());

        Intent capture = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(sharedFile(output).toPath(), picture);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

        // taken off the started screens, as the OCR screen is not in the build for the driver to start
        Intent ocr = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.syrotro.ocr.OcrActivity", ocr.getComponent().getClassName());
        Uri handed = Uri.parse(ocr.getStringExtra("OcrPicUri"));
        assertEquals(output, handed);
        assertArrayEquals(picture, Files.readAllBytes(sharedFile(handed).toPath()));
        assertEquals(PhoneMainActivity.class, user.driver.follow().getClass());
    }

    /**
     * The file behind the camera screen's URI (of the app's file provider): a new picture of the
     * public DCIM folder, which the camera app writes (the provider's streams need a device's file
     * descriptors).
     */
    private static File sharedFile(Uri uri) {
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", uri.getAuthority());
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), uri.getLastPathSegment());
    }
}
