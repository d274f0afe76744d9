package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.syrotro.io.StandIn;
import com.syrotro.io.api.AppInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * On the phone, the head on the Me tab (the Chinese version's, which changes the avatar) takes a
 * photo with the camera, has it cropped and uploads it as the new avatar, which the server then
 * serves for the user.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AvatarTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void avatarFromCameraAndCrop() throws Exception {
        StandIn.ensureRunning();
        user.startChinese();
        StandIn.loggedIn("abc123");
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tapId(R.id.iv_head);
        user.tap(user.top().getString(R.string.yozo_ui_ocr_take_photo));

        // the camera writes its photo where the app asked, then answers OK
        Intent camera = lastExternal(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] taken = jpeg(Color.RED);
        Files.write(sharedFile(photo).toPath(), taken);
        Activity main = user.top();
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        user.driver.follow();

        // the cropper reads that photo and writes the square it cut to the app's output
        Intent crop = lastExternal("com.android.camera.action.CROP");
        assertArrayEquals(taken, Files.readAllBytes(sharedFile(crop.getData()).toPath()));
        byte[] cropped = jpeg(Color.BLUE);
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), cropped);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        StandIn.await(() -> main.getString(R.string.yozo_ui_avatar_upload_succeed).equals(ShadowToast.getTextOfLatestToast()));

        String avatar = AppInfoManager.getInstance().loginData.getValue().getAvatar();
        try (InputStream in = new URL(StandIn.server() + avatar).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }

    private Intent lastExternal(String action) {
        Intent last = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(action, last.getAction());
        return last;
    }

    /**
     * The file behind a URI of the app's file provider under its "external" root (the provider's
     * streams need a device's file descriptors).
     */
    private static File sharedFile(Uri uri) {
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", uri.getAuthority());
        assertEquals("external", uri.getPathSegments().get(0));
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
    }

    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
