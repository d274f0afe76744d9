package com.huawei.hiai.vision.text;

import android.content.Context;

import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.common.VisionCallback;
import com.huawei.hiai.vision.common.VisionImage;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.text.table.Table;

import org.json.JSONObject;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: table recognition. Every detection answers
 * that the engine is not available and fills no table.
 */
public class TableDetector {

    public TableDetector(Context context) {
    }

    /** Returns the engine's JSON answer: here always the "not available" result code. */
    public JSONObject detect(Frame frame, VisionCallback<Table> callback) {
        if (callback != null) {
            callback.onError(VisionBase.ENGINE_NOT_AVAILABLE);
        }
        return DetectorResult.notAvailable();
    }

    /** Fills table from the image; returns the result code, here always "not available". */
    public int detect(VisionImage image, Table table, VisionCallback<Table> callback) {
        if (callback != null) {
            callback.onError(VisionBase.ENGINE_NOT_AVAILABLE);
        }
        return VisionBase.ENGINE_NOT_AVAILABLE;
    }

    /** Turns a JSON answer into a table; null when the answer holds none. */
    public Table convertResult(JSONObject json) {
        return null;
    }

    public void release() {
    }
}
