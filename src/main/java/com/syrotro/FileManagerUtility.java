package com.syrotro;

import android.content.Context;

import com.syrotro.io.file.CookiesManagerUtility;

/**
 * The storage root the app keeps its folders in (Yozo_Office, yozoCache, ...).
 */
public class FileManagerUtility {

    /** The writable storage root, e.g. the external storage directory. */
    public static String getDefaultPath(Context context) {
        return CookiesManagerUtility.getDefaultPath(context);
    }
}
