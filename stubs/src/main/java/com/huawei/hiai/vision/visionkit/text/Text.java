package com.huawei.hiai.vision.visionkit.text;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: recognised text.
 */
public class Text {

    private String value;

    public String getValue() {
        return value;
    }
}
