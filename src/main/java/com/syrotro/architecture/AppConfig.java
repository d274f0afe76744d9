package com.syrotro.architecture;

/**
 * Switches of the build flavour: cloud drive and sharing. They are off until
 * {@link #configByFlavor(String)} runs at application start.
 */
public class AppConfig {

    /** Cloud drive pages and login are offered. */
    public static boolean CouldEnable = false;

    /** Files can be shared to other apps. */
    public static boolean ShareEnable = false;

    /**
     * Every flavour of this build (the channel name is passed) has the cloud drive and sharing.
     */
    public static void configByFlavor(String flavor) {
        CouldEnable = true;
        ShareEnable = true;
    }
}
