/*
 * Lets the user get a picture from the gallery, the camera or an incoming intent extra, sends it
 * through the system crop action, and then routes it by the checked radio button. The text choice
 * opens OcrTextActivity with the URI string under KEY_OCR_PIC_URI. The table choice stays here:
 * the inherited getPicture decodes the image, shows the wait dialog and calls startDetect, which
 * posts message 1 so that doTable runs detection on a worker thread. The photo and crop file and
 * URI fields carry state from each startActivityForResult call to onActivityResult, which clears
 * them once a result is handled. Messages 2 and 3 return the outcome to the main thread, and both
 * dismiss the dialog.
 */
package com.syrotro.ocr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.huawei.hiai.vision.common.ConnectionCallback;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.common.VisionImage;
import com.huawei.hiai.vision.text.TableDetector;
import com.huawei.hiai.vision.visionkit.text.table.Table;
import com.syrotro.WriteActionLog;
import com.syrotro.office.ui.phone.R;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

public class OcrActivity extends OcrBaseActivity {
    private static final String TAG = "ocrActivity";
    /**
     * onActivityResult uses these codes to tell which launched screen is returning. Gallery and
     * camera results share one branch, and the crop result has its own.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 20000;
    private static final int REQUEST_CODE_TAKE_PHOTO = 30000;
    private static final int REQUEST_CODE_CROP = 40001;
    public static final String KEY_OCR_PIC_URI = "OcrPicUri";


    /**
     * Set by takePhoto so a cancelled capture can delete its empty temp file.
     */
    private File takePhotoOutputFile;
    /**
     * The image that the crop action reads and the fallback that jumpToNext uses when cropping
     * fails or is cancelled. After a gallery pick it holds the picked URI instead.
     */
    private Uri takePhotoOutputUri;
    /**
     * The crop output file. It is deleted when the crop does not succeed, so no empty images are
     * left in DCIM.
     */
    private File cropImageOutputFile;
    private Uri cropImageOutputUri;

    private RadioGroup mRgOcr;


    /**
     * Creates a PNG in the public DCIM folder. The result of mkdirs is ignored because it also
     * returns false when the folder already exists. createTempFile puts a random part between the
     * time-based prefix and ".png", so two calls in the same second still get distinct names.
     */
    private static File createTempImageFile() throws IOException {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        String fileName = FileUtil.getNowDateTimeString() + "-";
        return File.createTempFile(fileName, ".png", dcim);
    }

    /**
     * Crops takePhotoOutputUri into a new temp file passed as a file URI. The fields are set
     * before launching so that onActivityResult can find the output. It returns false if creating
     * the file or starting the activity throws, for example when no app handles the crop action.
     * Callers then use the uncropped image. If the file was already created at that point, callers
     * delete it.
     */
    private boolean cropImage(int requestCode) {
        try {
            File outputFile = createTempImageFile();
            Uri outputUri = Uri.fromFile(outputFile);
            cropImageOutputFile = outputFile;
            cropImageOutputUri = outputUri;
            Intent intent;
            intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(takePhotoOutputUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Binds to the vision service that TableDetector needs. The callbacks only log.
     * VisionBase.destroy in onDestroy is the matching teardown.
     */
    private void initOcr() {
        VisionBase.init(this, new ConnectionCallback() {
            @Override
            public void onServiceConnect() {
                Log.e(TAG, "onServiceConnect: ");

            }

            @Override
            public void onServiceDisconnect() {
                Log.e(TAG, "onServiceDisconnect: ");

            }
        });
    }


    /**
     * Does nothing if the radio group is missing or neither option is checked. The text branch
     * passes the URI as a string because OcrBaseActivity.getIntentData reads it back with
     * getStringExtra under the same key.
     */
    private void jumpToNext(Uri takePhotoOutputUri) {
        if (mRgOcr == null) {
            return;
        }
        if (mRgOcr.getCheckedRadioButtonId() == R.id.rb_text) {
            Intent i = new Intent();
            i.putExtra(KEY_OCR_PIC_URI, takePhotoOutputUri.toString());
            i.setClass(this, OcrTextActivity.class);
            startActivity(i);
        } else if (mRgOcr.getCheckedRadioButtonId() == R.id.rb_table) {
            getPicture(takePhotoOutputUri);
        }
    }

    /**
     * Each permission is requested separately, with request codes 0 and 1. The call returns before
     * the user answers, so onClickBtn starts its action in either case.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }
    }

    /**
     * From Android N on, handing a file URI to another app throws FileUriExposedException, so a
     * FileProvider content URI is used there. The authority string must match the provider
     * declared in the manifest. setFlags replaces all intent flags with the write grant, so the
     * camera app can write to the URI.
     */
    private boolean takePhoto() {
        try {
            File outputFile = createTempImageFile();
            Uri outputUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(this,
                        "com.syrotro.office.ui.FILE_PROVIDER", outputFile);
            } else {
                outputUri = Uri.fromFile(outputFile);
            }
            takePhotoOutputFile = outputFile;
            takePhotoOutputUri = outputUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What codes: 1 starts table detection, 2 carries the detected Table in obj, 3 reports
            // that nothing was recognized.
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "handleMessage: start do doc");
                    doTable();
                    break;
                case 2:
                    dismissWaitingDialog();
                    new OcrToExcel(OcrActivity.this, (Table) msg.obj);
                    break;
                case 3:
                    dismissWaitingDialog();
                    ToastUtil.showShort(R.string.yozo_ui_ocr_fail);
                    break;
            }
        }
    };

    /**
     * detect fills the Table that is passed in. A Table with null content counts as failure and
     * becomes message 3. Otherwise the Table travels in msg.obj to the main thread.
     */
    public void doTable() {
        //子线程运行ocr,防止阻塞UI线程。
        Thread t1 = new Thread(() -> {
            if (mBitmap != null) {
                Log.d(TAG, " bitmap=" + mBitmap.getByteCount());
                Table table = new Table();
                TableDetector mTableDetector = new TableDetector(OcrActivity.this);
                mTableDetector.detect(VisionImage.fromBitmap(mBitmap), table, null);
                if (table.getTableContent() == null) {
                    mHandler.sendEmptyMessage(3);
                    return;
                }
                mTableDetector.release();
                Message msg = new Message();
                msg.what = 2;
                msg.obj = table;
                mHandler.sendMessage(msg);
            }
        });
        t1.start();
    }

    /**
     * Three outcomes are handled. A crop result routes the cropped image or, if the crop was
     * cancelled, the original image. A cancelled pick or capture deletes the capture file. A
     * successful pick or capture launches the crop, or routes the uncropped image when the crop
     * cannot start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CROP:
                // Example: if the user backs out of the crop, resultCode is not RESULT_OK. The
                // original photo is then used and the empty crop file is deleted.
                Uri outputUri = (resultCode == RESULT_OK) ? cropImageOutputUri : takePhotoOutputUri;
                jumpToNext(outputUri);
                if (resultCode != RESULT_OK && cropImageOutputFile != null) {
                    cropImageOutputFile.delete();
                }
                cropImageOutputFile = null;
                cropImageOutputUri = null;
                break;
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_TAKE_PHOTO:
                if (resultCode != RESULT_OK) {
                    if (takePhotoOutputFile != null) {
                        takePhotoOutputFile.delete();
                    }
                    break;
                }
                // A picked image replaces takePhotoOutputUri so that cropImage and the fallback
                // both read the gallery image.
                if (requestCode == REQUEST_CODE_PICK_IMAGE){
                    takePhotoOutputUri = data.getData();
                }
                if (cropImage(REQUEST_CODE_CROP)) {
                    // Returning here skips the clearing at the end, so takePhotoOutputUri survives
                    // until the crop result arrives and can still serve as its fallback.
                    return;
                }
                outputUri = takePhotoOutputUri;
                jumpToNext(outputUri);
                if (cropImageOutputFile != null) {
                    cropImageOutputFile.delete();
                }
                cropImageOutputFile = null;
                cropImageOutputUri = null;
                break;
            default:
                // Unknown request codes leave every field untouched.
                return;
        }
        // Reached after a crop result, a cancellation or a fallback, when the source image is no
        // longer needed.
        takePhotoOutputFile = null;
        takePhotoOutputUri = null;
        return;
    }

    /**
     * Permissions are requested first, but the gallery or camera action starts at once without
     * waiting for the answer.
     */
    public void onClickBtn(View v) {
        requestPermission();
        int id = v.getId();
        if (id == R.id.btn_album) {
            pickImage();
        } else if (id == R.id.btn_camera) {
            takePhoto();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_activity_ocr);
        mRgOcr = findViewById(R.id.rg_ocr_type);
        WriteActionLog.onEvent(this, "HOME_FILE_OCR");
        initOcr();
        // A picture that the camera screen (TakePhotoActivity) hands on goes the way of one taken here.
        String handed = getIntent().getStringExtra(KEY_OCR_PIC_URI);
        // A non-null savedInstanceState means the activity is being recreated, so skipping that
        // case keeps the handed picture from being cropped a second time.
        if (handed != null && savedInstanceState == null) {
            takePhotoOutputUri = Uri.parse(handed);
            if (!cropImage(REQUEST_CODE_CROP)) {
                jumpToNext(takePhotoOutputUri);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A NullPointerException thrown by destroy is logged so that teardown still completes.
        try {
            VisionBase.destroy();
        }catch (NullPointerException e){
            Log.e(TAG, e.toString());
        }

    }

    /**
     * Opens the gallery picker for images. setType on its own clears the data URI given to the
     * constructor, so the pre-KitKat branch sends only the type. setDataAndType keeps both the URI
     * and the type.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setType("image/*");
        } else {
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Called by getPicture after the dialog is shown. Posting message 1 starts doTable from the
     * handler.
     */
    @Override
    protected void startDetect() {
        mHandler.sendEmptyMessage(1);
    }

}
