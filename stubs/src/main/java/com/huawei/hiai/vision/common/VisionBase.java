package com.huawei.hiai.vision.common;

import android.content.Context;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: the connection to the engine service.
 * No service is ever found, so the callback is never told of a connection.
 */
public final class VisionBase {

    /** Result code of every detection: the engine service is not available. */
    public static final int ENGINE_NOT_AVAILABLE = -1;

    private VisionBase() {
    }

    /** Looks for the engine service; there is none, so the callback is never called. */
    public static void init(Context context, ConnectionCallback callback) {
    }

    /** Drops the connection to the engine service (there is none). */
    public static void destroy() {
    }
}
