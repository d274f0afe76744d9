/*
 * Global, mutable file settings shared by the IO code: feature flags for extra file types, user
 * path slots that are assigned elsewhere, and fixed paths under the external storage root. The two
 * getters create a folder inside the app's external cache directory when it is missing and return
 * its path. They need IOModule's context to be set first.
 */
package com.syrotro.io.file;

import android.os.Environment;

import com.syrotro.io.IOModule;

import java.io.File;
import java.util.Objects;

public class BaseFileConfig {

    /**
     * All flags start false and are public and mutable. FetchFileUtil.fileFilter reads every flag
     * except SUPPORT_PDF, so pictures, TIFF, archives, UOF, text and OFD files stay hidden until a
     * flag is set.
     */
    public static boolean IS_SUPPORT_RAR_ZIP = false;
    public static boolean IS_SHOW_PIC = false;
    public static boolean IS_SUPPORT_TIFF = false;
    public static boolean SUPPORT_UOF = false;
    public static boolean SUPPORT_TXT = false;
    public static boolean SUPPORT_OFD = false;
    public static boolean SUPPORT_PDF = false;

    /**
     * Not assigned in this class; they stay null until set.
     */
    public static String USER_PDF_PATH;
    public static String USER_ADDATA_PATH;
    public static String USER_NOTE_PATH;
    public static String USER_AUTOSAVE_PATH;
    public static String USER_TEMP_CONTENT_PATH;
    public static String USER_TEMP_EIOFFICE;
    public static String USER_DOWNLOAD_PATH;

    /**
     * Computed once at class load, e.g. a root of /storage/emulated/0 gives
     * /storage/emulated/0/Yozo_Office/yozoCloud.
     */
    public static String CLOUD_DOWN_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            "Yozo_Office" + File.separator + "yozoCloud";
    public static String FILE_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Yozo_Office" + File.separator + "cache";

    /**
     * Built from CLOUD_DOWN_PATH at initialisation, so reassigning CLOUD_DOWN_PATH later does not
     * change them.
     */
    public static String MOULD_DOWN_PATH = CLOUD_DOWN_PATH + File.separator + "mouldDownLoad";
    public static String ONEDRIVE_DOWN_PATH = CLOUD_DOWN_PATH + File.separator + "oneDriveDownLoad";
    /**
     * Relative paths: an assets folder and a destination below a storage root.
     */
    public static String MOULD_ASSETS_PATH = "template/welcome";
    public static String MOULD_DST_PATH = "Yozo_Office/yozoCloud";

    public static String getModuleCachePath(){
        // getExternalCacheDir returns null when shared storage is unavailable, and requireNonNull
        // then throws NullPointerException. mkdir creates a single level, which is enough because
        // the cache directory already exists.
        File file = new File(
                Objects.requireNonNull(IOModule.getContext().getExternalCacheDir()).getAbsolutePath() + File.separator + "mouldDownLoad");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    public static String getCloudCachePath(){
        File file = new File(
                Objects.requireNonNull(IOModule.getContext().getExternalCacheDir()).getAbsolutePath() + File.separator + "yozoCloud");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

}
