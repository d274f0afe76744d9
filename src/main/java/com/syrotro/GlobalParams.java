package com.syrotro;

/**
 * Global switches of the build for the file lists: pictures, TIFF and archives are not listed,
 * since the app opens none of them.
 */
public class GlobalParams {

    public static final boolean IS_SHOW_PIC = false;

    public static final boolean IS_SUPPORT_TIFF = false;

    public static final boolean IS_SUPPORT_RAR_ZIP = false;
}
