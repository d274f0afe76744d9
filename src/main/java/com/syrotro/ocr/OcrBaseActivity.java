/*
 * Base for the OCR screens. It turns a picture URI, taken from the intent extra or passed in, into
 * a file path through FileUtil and then into mBitmap. It shows the wait dialog and calls the
 * startDetect hook, which subclasses override to run recognition, and they are expected to dismiss
 * the dialog themselves. onCreate must run before getPicture because it creates the dialog that
 * getPicture shows.
 */
package com.syrotro.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;

public class OcrBaseActivity extends AppCompatActivity {
    /**
     * Holds the same string as OcrActivity.KEY_OCR_PIC_URI, so the extra written there is read
     * here.
     */
    protected static final String KEY_OCR_PIC_URI = "OcrPicUri";

    protected Bitmap mBitmap;
    protected WaitShowDialog mDialogProcess;
    protected void dismissWaitingDialog() {
        if (mDialogProcess != null && mDialogProcess.isShowing()) {
            mDialogProcess.dismiss();
        }
    }
    /**
     * Reads the picture URI that the launching screen put in the intent. If it is missing, the
     * user gets the path-error toast and the screen closes.
     */
    protected void getIntentData() {
        String uriString = getIntent().getStringExtra(KEY_OCR_PIC_URI);
        if (uriString == null) {
            ToastUtil.showLong(R.string.yozo_ui_text_orc_path_null);
            finish();
            return;
        }
        Uri uri = Uri.parse(uriString);
        getPicture(uri);
    }

    /**
     * A null URI does nothing; a failed lookup shows a message and finishes. On success the dialog is shown before
     * startDetect, so detection is what dismisses it. If decoding fails, mBitmap is null.
     */
    protected void getPicture(Uri takePhotoOutputUri) {
        if (takePhotoOutputUri != null) {
            FileUtil.getFileFromUri(this, takePhotoOutputUri, new FileUtil.GetFileCallback() {
                @Override
                public void onSucceed(String fileName, String path) {
                    mBitmap = BitmapFactory.decodeFile(path);
                    mDialogProcess.show();
                    startDetect();
                }

                @Override
                public void onFailed(Object msg) {
                    ToastUtil.showLong(R.string.yozo_ui_text_orc_path_null);
                    finish();
                }
            });
        }
    }
    /**
     * An empty hook. A subclass overrides it to begin detection on the mBitmap that was just
     * decoded.
     */
    protected void startDetect() {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any subclass calls getIntentData. The dialog ignores outside touches so
        // it stays up while detection runs.
        mDialogProcess = new WaitShowDialog(this, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_ocr_waiting));
        mDialogProcess.setCanceledOnTouchOutside(false);
    }
}
