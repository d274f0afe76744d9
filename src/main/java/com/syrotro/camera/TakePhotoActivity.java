package com.syrotro.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.phone.R;

/**
 * Plain stand-in for the app's own camera screen (the OCR "take photo" entry of the new-document
 * menu). A camera preview needs a device, which this build has none of: the screen says the camera
 * is not available and closes, so the menu's code runs through.
 */
public class TakePhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.showShort(R.string.yozo_ui_camera_not_available);
        finish();
    }
}
