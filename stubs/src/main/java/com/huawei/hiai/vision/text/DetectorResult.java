package com.huawei.hiai.vision.text;

import com.huawei.hiai.vision.common.VisionBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: the JSON answer of a detection.
 */
final class DetectorResult {

    private DetectorResult() {
    }

    static JSONObject notAvailable() {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", VisionBase.ENGINE_NOT_AVAILABLE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
