/*
 * Drives the phone UI, under Robolectric's native graphics, from the new-document menu's fourth
 * item through a camera capture and a crop in text mode to the OCR text screen, then waits until
 * that screen has decoded the picture. Each outside request is read from the driver's list of
 * intents the app sent out. It is answered by writing an 8 by 8 PNG where the intent's
 * EXTRA_OUTPUT points, then delivering RESULT_OK to the activity that asked. follow() then moves
 * to the activity the app started in reply.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.syrotro.ocr.OcrTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Under the start command's native graphics: the scan's picture, cropped in text mode, reaches the
 * OCR text screen, which decodes it (BitmapFactory reads the file's descriptor).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTextNativeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void textModeReachesItsScreen() throws Exception {
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        // Registers a package of that name so the package manager reports it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user.start();
        user.tap("+");
        ((ViewGroup) user.top().findViewById(R.id.filter_menu)).getChildAt(3).performClick();
        Activity camera = user.driver.follow();
        // The capture intent is the last one the app sent out of itself.
        Intent capture = user.driver.external.get(user.driver.external.size() - 1);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes into DCIM under the last path segment of the capture's output Uri.
        writePicture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                output.getLastPathSegment()));
        // The result carries no data intent, only RESULT_OK; the picture is the file just written.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        Activity ocr = user.driver.follow();

        // The crop intent is read only after the camera result has been delivered and followed.
        Intent crop = user.driver.external.get(user.driver.external.size() - 1);
        // Text mode is chosen before the crop's result arrives.
        user.tap("Text");
        writePicture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(ocr).receiveResult(crop, Activity.RESULT_OK, null);
        Activity text = user.driver.follow();
        assertEquals(OcrTextActivity.class, text.getClass());
        // Decoding is not finished when the screen is up, so the field is polled until it holds a
        // bitmap.
        user.await("the picture decoded", () -> ReflectionHelpers.getField(text, "mBitmap") != null);
        assertNotNull(text.findViewById(R.id.et_result));
    }

    private static void writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
