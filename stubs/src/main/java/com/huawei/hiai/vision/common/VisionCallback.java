package com.huawei.hiai.vision.common;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: the callback of an asynchronous detection.
 */
public interface VisionCallback<T> {
    void onResult(T result);

    void onError(int errorCode);
}
