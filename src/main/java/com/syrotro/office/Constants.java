/*
 * Collects shared string keys, paths and request codes so that activities, bundles and intents use
 * the same values. Each nested interface groups related keys, and its fields are implicitly public
 * static final constants.
 */
package com.syrotro.office;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {

    /**
     * This is a fixed absolute path, unlike MOULD_DOWNLOAD_PATH, which is built at runtime from
     * the external storage root.
     */
    public static final String BLANK_NEW_PATH = "/sdcard/.tmp/Yozo_Office/Temp/新建空白";
    public static final String FILE_PROVIDER = "com.syrotro.office.ui.FILE_PROVIDER";
    //token校验通过返回的值
    public static final String VALIDATE_OK = "VALIDATE_OK";

    /**
     * Computed once, when Constants is first loaded, by joining the external storage directory and
     * a relative folder with the platform separator.
     */
    public static final String MOULD_DOWNLOAD_PATH
            = Environment.getExternalStorageDirectory().getAbsolutePath()
            + java.io.File.separator + "yozoCloud/.mouldDownLoad";
    public static final String EDN_FB_HISTORY_ITEM = "edn_fb_history_item";

    /**
     * Intent actions and extra keys used when creating or opening documents.
     */
    public interface AppFrameConsts {
        String ACTION_CREATE_WP = "CREATE_WP";
        String ACTION_CREATE_SS = "CREATE_SS";
        String ACTION_CREATE_PG = "CREATE_PG";
        String EXTRA_OPEN_SUCCEED = "OPEN_SUCCEED";
        String EXTRA_FILE_PATH = "FILE_PATH";
        String EXTRA_FILE_NAME = "FILE_NAME";

        /**
         * Content-provider authority strings used to recognise the source of incoming content
         * URIs.
         */
        String FILEPROVIDER_QQ_CONTENT_URI = "com.tencent.mobileqq.fileprovider";
        String FILEPROVIDER_TIM_CONTENT_URI = "com.tencent.tim.fileprovider";
        String FILEPROVIDER_WEIXIN_CONTENT_URI = "com.tencent.mm.external.fileprovider";
        /**
         * Has the same value as FILE_PROVIDER, so a URI from the app's own provider matches both.
         */
        String FILEPROVIDER_WELINK_CONTENT_URI = "com.syrotro.office.ui.FILE_PROVIDER";
    }

    // 游客模式下可转换文件的次数
    public static final int TOURIST_MAX_CONVERT_COUNT = 5;
    /**
     * Request code for permission requests; a result carrying a different code is not this
     * request.
     */
    public static final int REQ_PERMISSION = 6666;

    public interface File {
        String FILE_PATHS = "FILE_PATHS";
        String FILE_NAMES = "FILE_NAMES";
        String FILE_MODELS = "FILE_MODELS";
    }


    /**
     * Bundle 中常用的key
     */
    public interface BundleKey {
        String IMG_URI_LIST = "img_uri_list";
        String REQUEST_CODE = "request_code";
        String FILE_TYPE = "file_type";
        String REQUEST_STR_FROM_FEEDBACK = "REQUEST_STR_FROM_FEEDBACK";
    }

    /**
     * 常用的RequestCode
     */
    public interface RequestCode {
        /**
         * The two feedback codes differ, so one result handler can tell a feedback request apart
         * from a photo pick.
         */
        int REQUEST_CODE_FROM_FEEDBACK = 1001;
        int REQUEST_CODE_CHOOSE_PHOTO_FB = 1002;
    }
}
