/*
 * Takes a picture URI from its intent, decodes it and runs table detection on a worker thread,
 * then hands the result to OcrToExcel and closes. The chain is onCreate, then initOcr and
 * getIntentData, then getPicture, then startDetect, then message 1 and doTable. doTable answers
 * with message 2 on success or message 3 on failure, and both messages dismiss the dialog and
 * finish the activity. Unlike OcrActivity, a missing bitmap is also reported as failure.
 */
package com.syrotro.ocr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hiai.vision.common.ConnectionCallback;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.text.TableDetector;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.text.table.Table;
import com.syrotro.office.ui.phone.R;

import org.json.JSONObject;

public class OcrTableActivity extends OcrBaseActivity {
    private static final String TAG = "OcrTableActivity";

    /**
     * Holds the raw JSON from the latest detection. It is written on the worker thread.
     */
    private JSONObject json;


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


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 carries the Table in obj, and message 3 means failure. Both close the
            // screen, so each launch handles one picture.
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "handleMessage: start do doc");
                    doTable();
                    break;
                case 2:
                    Toast.makeText(OcrTableActivity.this, "处理成功", Toast.LENGTH_SHORT).show();
                    dismissWaitingDialog();
                    // OcrToExcel receives the Table before finish is called, while this activity
                    // is still available as its context.
                    new OcrToExcel(OcrTableActivity.this, (Table) msg.obj);
                    finish();
                    break;
                case 3:
                    dismissWaitingDialog();
                    Toast.makeText(OcrTableActivity.this, "无法识别", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };

    /**
     * Detection uses the Frame-based call, which returns JSON that convertResult turns into a
     * Table. The detector is released before the result is checked. A null Table, null table
     * content or a null bitmap all lead to message 3.
     */
    public void doTable() {
        //子线程运行ocr,防止阻塞UI线程。
        Thread t1 = new Thread(() -> {
            if (mBitmap != null) {
                Log.d(TAG, " bitmap=" + mBitmap.getByteCount());
                Frame mFrame = new Frame();
                mFrame.setBitmap(mBitmap);
                TableDetector mTableDetector = new TableDetector(OcrTableActivity.this);
                json = mTableDetector.detect(mFrame, null);
                Table table = mTableDetector.convertResult(json);
                mTableDetector.release();
                if (table == null || table.getTableContent() == null) {
                    mHandler.sendEmptyMessage(3);
                    return;
                }
                Message msg = new Message();
                msg.what = 2;
                msg.obj = table;
                mHandler.sendMessage(msg);
            } else {
                mHandler.sendEmptyMessage(3);
            }

        });
        t1.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_activity_ocr_table);
        // The vision service is bound before getIntentData starts loading the picture that will be
        // detected.
        initOcr();
        getIntentData();
    }

    @Override
    protected void startDetect() {
        mHandler.sendEmptyMessage(1);
    }
}
