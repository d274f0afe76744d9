/*
 * Dialog that lets the user take a photo or pick one from the gallery, plus static helpers a host
 * Activity calls to start camera capture and a square crop. Each click dismisses the dialog first.
 * If the needed permissions are held (storage, and also camera for the camera option), it then
 * starts the matching activity from the host Activity; otherwise it only requests the permissions.
 * Results return to the host Activity under REQUEST_IMAGE_CAPTURE, REQUEST_IMAGE_GET and
 * REQUEST_SMALL_IMAGE_CUTTING, while permission results use separate request codes.
 */
package com.syrotro.office.desk.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.home.util.PictureUtil;

import java.io.File;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 拍照或者相册的 dialog
 */

public class TakePictureDialog extends DeskDialogFragment {

    /**
     * 拍照
     */
    public static final int REQUEST_IMAGE_CAPTURE = 20;
    /**
     * 相册
     */
    public static final int REQUEST_IMAGE_GET = 21;
    /**
     * 缩放
     */
    public static final int REQUEST_SMALL_IMAGE_CUTTING = 22;

    /**
     * Fixed name, so each capture overwrites the previous one in the PictureUtil directory.
     */
    public static final String IMAGE_FILE_NAME = "user_head_icon.jpg";

    /**
     * Set by the one-argument constructor. With the no-argument constructor it is filled from
     * getActivity in onViewCreated.
     */
    private Activity activity;

    public TakePictureDialog(@NonNull Activity activity) {
        this.activity = activity;
    }

    public TakePictureDialog() {
    }

    public static void imageCapture(Activity activity) {
        File outFile = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Uri uri;
        Intent intent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, "com.syrotro.office.ui.FILE_PROVIDER", outFile);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(outFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //此Intent为获取原图
        activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 缩放
     *
     * @param uri the uri
     * @param activity the activity
     */
    public static void startPhotoZoom(Uri uri, Activity activity) {
        // Any old crop.jpg is deleted first so the crop result replaces it. A failed delete is
        // only logged, and the crop still starts.
        File tempFile = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");

        try {
            if (tempFile.exists()) {
                boolean delete = tempFile.delete();
                if (!delete) {
                    Loger.w("del failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri tempUri = Uri.fromFile(tempFile);
        // The extras ask the handling app for a 1:1 aspect, a 300x300 output and a JPEG written to
        // tempUri. With return-data false, no bitmap comes back in the result Intent.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        Loger.i("cropUri:" + tempUri);
        activity.startActivityForResult(cropIntent, REQUEST_SMALL_IMAGE_CUTTING);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.desk_yozo_ui_dialog_takephone, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Makes sure the photo directory exists before either action might write into it.
        PictureUtil.mkdirMyPetRootDirectory();
        if (activity == null) {
            activity = getActivity();
        }
        View tvCamera = view.findViewById(R.id.tv_camera);
        View tvSelect = view.findViewById(R.id.tv_select);
        tvCamera.setOnClickListener(v -> {
            dismiss();
            // Both camera and storage permission are required because the capture writes to a
            // file. The dialog is already dismissed at this point, so the host Activity is used
            // for the alert and the requests.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imageCapture(activity);
            } else {
                // When a rationale is due, an alert explains first and requests on OK with code 1.
                // Otherwise the request goes straight out with code 300, so the host sees
                // different request codes for the same permissions.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.yozo_string_you_need_to_accept_permissions)
                            .setPositiveButton("ok", (dialog, which) -> ActivityCompat.requestPermissions(activity
                                    , new String[]{Manifest.permission.CAMERA, WRITE_EXTERNAL_STORAGE}, 1))
                            .setNegativeButton("cancel", (dialog, which) -> {
                            })
                            .create()
                            .show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, WRITE_EXTERNAL_STORAGE}, 300);
                }
            }
        });

        tvSelect.setOnClickListener(v -> {

            dismiss();
            // Without storage permission, this tap only requests it under code 200 and does not
            // open the picker.
            if (ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");//选择图片
                //判断系统中是否有处理该 Intent 的 Activity
                PackageManager packageManager = activity.getPackageManager();
                // Checks that some app can handle ACTION_PICK for images, avoiding
                // ActivityNotFoundException; otherwise it shows a toast.
                if (intent.resolveActivity(packageManager) != null) {
                    activity.startActivityForResult(intent, REQUEST_IMAGE_GET);
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_not_find_img_viewer);
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setDeskDialogFragmentCancelable() {
        // Cancelable, so back or an outside touch closes the dialog without taking any action.
        setCancelable(true);
    }
}
