package com.huawei.hiai.vision.visionkit.text.config;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: the settings of text detection.
 */
public class TextConfiguration {

    private int engineType;

    /** Selects the recognition engine (for example 196611). */
    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }
}
