package com.huawei.hiai.vision.text;

import android.content.Context;

import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.common.VisionCallback;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.text.Text;
import com.huawei.hiai.vision.visionkit.text.config.TextConfiguration;

import org.json.JSONObject;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: text recognition. Every detection answers
 * that the engine is not available and yields no text.
 */
public class TextDetector {

    private TextConfiguration configuration;

    public TextDetector(Context context) {
    }

    public void setTextConfiguration(TextConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Returns the engine's JSON answer: here always the "not available" result code. */
    public JSONObject detect(Frame frame, VisionCallback<Text> callback) {
        if (callback != null) {
            callback.onError(VisionBase.ENGINE_NOT_AVAILABLE);
        }
        return DetectorResult.notAvailable();
    }

    /** Turns a JSON answer into text; null when the answer holds none. */
    public Text convertResult(JSONObject json) {
        return null;
    }

    public void release() {
    }
}
