package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK. Its served jar (com.umeng.umsdk:common) is built for
 * Android only (its classes fail JVM bytecode verification, so it cannot load under the tests),
 * and analytics reports are a third-party service: this stand-in sends nothing. Set-up of the SDK.
 */
public final class UMConfigure {

    /** Device type of a phone or tablet. */
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Would start the SDK with the app key from the manifest; nothing is started here. */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
