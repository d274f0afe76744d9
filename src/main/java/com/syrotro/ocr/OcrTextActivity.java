/*
 * Shows the text recognized from the passed picture in an editable field, with buttons to copy it
 * or open it in a new word-processor document. One worker thread, started in onCreate, creates the
 * TextDetector and then loops. It waits on mWaitResult until startDetect sets mDetectRequested,
 * runs detection on mBitmap and posts TYPE_SHOW_RESULT to mHandler. On the main thread, mHandler
 * dismisses the dialog and fills the field. onDestroy ends the loop by setting mDestroyed and
 * interrupting the thread.
 */
package com.syrotro.ocr;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.huawei.hiai.vision.text.TextDetector;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.text.Text;
import com.huawei.hiai.vision.visionkit.text.config.TextConfiguration;
import com.syrotro.office.ui.phone.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.utils.ToastUtil;

import org.json.JSONObject;

public class OcrTextActivity extends OcrBaseActivity implements View.OnClickListener {
    /**
     * The only message code that mHandler acts on. Other codes are ignored.
     */
    private static final int TYPE_SHOW_RESULT = 2;
    private static final String TAG = "OcrTextActivity";

    private EditText mResult;
    private Button mBtnCopy;
    private Button mBtnExportWord;
    private View mIvBack;

    /**
     * Created on the worker thread. It is also released in onDestroy if the worker got far enough
     * to create it.
     */
    private TextDetector mTextDetector;

    /**
     * The lock and monitor shared by startDetect and the worker loop.
     */
    private Object mWaitResult = new Object();

    /**
     * Guarded by mWaitResult. The worker clears it once it takes a request, so several requests
     * made before that point result in a single detection.
     */
    private boolean mDetectRequested;

    /**
     * volatile so that the value set on the main thread in onDestroy is seen by the worker's loop
     * check.
     */
    private volatile boolean mDestroyed;

    private Thread mThread = new Thread(new Runnable() {

        @Override
        public void run() {
            mTextDetector = new TextDetector(getApplicationContext());
            TextDetector textDetector = mTextDetector;
            // mDestroyed is only checked between iterations. An interrupt during the wait lands in
            // the catch, and continue brings the loop back to this check.
            while (!mDestroyed) {
                try {
                    // startDetect sets mDetectRequested, so a request made before this thread
                    // reaches wait() still triggers detection.
                    synchronized (mWaitResult) {
                        while (!mDetectRequested) {
                            mWaitResult.wait();
                        }
                        mDetectRequested = false;
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, e.toString());
                    continue;
                }
                Log.d(TAG, "start to detect ocr.");
                JSONObject result;
                Frame frame;
                frame = new Frame();
                frame.setBitmap(mBitmap);
                TextConfiguration textConfiguration = new TextConfiguration();
                // A fresh configuration with this engine type is applied before every detection.
                textConfiguration.setEngineType(196611);

                textDetector.setTextConfiguration(textConfiguration);
                result = textDetector.detect(frame, null);
                Log.d(TAG, "end to detect ocr. json: " + result.toString());

                Text text = textDetector.convertResult(result);
                textDetector.release();

                Log.d(TAG, "convert result.");

                Message msg = new Message();
                msg.what = TYPE_SHOW_RESULT;
                // convertResult may give null. The handler treats null, like empty text, as
                // failure.
                msg.obj = text;
                mHandler.sendMessage(msg);
            }

        }
    });

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int status = msg.what;
            Log.d(TAG, "handleMessage status = " + status);
            switch (status) {
                case TYPE_SHOW_RESULT:

                    dismissWaitingDialog();

                    Text text = (Text) msg.obj;
                    // On failure the field keeps its previous contents and only a toast is shown.
                    if (text == null || "".equals(text.getValue())) {
                        ToastUtil.showShort(R.string.yozo_ui_ocr_fail);
                        break;
                    }

                    String value = text.getValue();

                    Log.d(TAG, "OCR Detection succeeded.");
                    mResult.setText(value);
                    break;

                default:
                    break;
            }
        }
    };

    private void initOcr() {
        // Called once from onCreate. A Thread object can be started only once, and a second start
        // throws IllegalThreadStateException.
        mThread.start();
    }

    private void initView() {
        mBtnCopy = findViewById(R.id.btn_copy);
        mBtnExportWord = findViewById(R.id.btn_export_word);
        mResult = findViewById(R.id.et_result);
        mIvBack = findViewById(R.id.iv_back);
        mBtnCopy.setOnClickListener(this);
        mBtnExportWord.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_copy) {
            String resultText = mResult.getText().toString();
            // An empty field shows no toast and does not touch the clipboard.
            if ("".equals(resultText)) {
                return;
            }
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("OCR", resultText);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.showShort(R.string.yozo_ui_ocr_copy_success);
        } else if (id == R.id.btn_export_word) {
            String title = this.getString(R.string.yozo_ui_new_empty);
            // The current field text, including any edits the user made, is passed along with the
            // template path to open a new document.
            String result = mResult.getText().toString();
            MutiDeviceRouterProvider.getOfficeRouter().startOfficeActivity(this,
                    null,
                    title,
                    "template/word/dot_null.dot",
                    "CREATE_WP",
                    result, false);
        } else if (id == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_activity_ocr_result);
        // The worker is started and the views are bound before getIntentData begins loading. That
        // way mResult exists when a result arrives, and the flag holds the request even if the
        // worker has not reached wait yet.
        initOcr();
        initView();
        getIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the interrupt, so the worker sees it right after catching the
        // InterruptedException and leaves the loop.
        mDestroyed = true;
        mThread.interrupt();
        if (mTextDetector != null) {
            mTextDetector.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mThread != null) {
            // A worker waiting on the lock catches this interrupt and, unless mDestroyed is set,
            // goes back to waiting.
            mThread.interrupt();
        }
    }

    /**
     * Sets the flag and wakes the worker while holding the lock, so the worker cannot miss the
     * request between checking the flag and calling wait.
     */
    @Override
    protected void startDetect() {
        synchronized (mWaitResult) {
            mDetectRequested = true;
            mWaitResult.notifyAll();
        }
    }
}
