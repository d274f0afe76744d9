package com.syrotro.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.syrotro.utils.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * The app's camera screen (the OCR entry of the phone's new-document menu). It takes a picture
 * through the device's camera app into a new file of the public DCIM folder, or, with no camera
 * app, lets the user pick one. With isShowOcrType the picture goes on to the OCR screen
 * (com.syrotro.ocr.OcrActivity, named by class name: it comes into the build with the document
 * engine) under the key the OCR screens read; else it is the data of this screen's result.
 */
public class TakePhotoActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    private static final String KEY_OCR_PIC_URI = "OcrPicUri";
    private static final String KEY_PHOTO_FILE = "photoFile";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String kept = savedInstanceState.getString(KEY_PHOTO_FILE);
            photoFile = kept == null ? null : new File(kept);
            return;
        }
        try {
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dcim.mkdirs();
            photoFile = File.createTempFile(FileUtil.getNowDateTimeString() + "-", ".jpg", dcim);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri());
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_CODE_TAKE_PHOTO);
        } catch (IOException | ActivityNotFoundException e) {
            if (photoFile != null) {
                photoFile.delete();
                photoFile = null;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_CODE_PICK_IMAGE);
        }
    }

    private Uri photoUri() {
        return FileProvider.getUriForFile(this, "com.syrotro.office.ui.FILE_PROVIDER", photoFile);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_FILE, photoFile == null ? null : photoFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picture = null;
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO && photoFile != null
                && photoFile.length() > 0) {
            picture = photoUri();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            picture = data.getData();
        }
        if (picture == null) {
            if (photoFile != null) {
                photoFile.delete();
            }
            setResult(RESULT_CANCELED);
        } else if (getIntent().getBooleanExtra("isShowOcrType", false)) {
            Intent ocr = new Intent();
            ocr.setClassName(this, "com.syrotro.ocr.OcrActivity");
            ocr.putExtra(KEY_OCR_PIC_URI, picture.toString());
            startActivity(ocr);
        } else {
            setResult(RESULT_OK, new Intent().setData(picture));
        }
        finish();
    }
}
