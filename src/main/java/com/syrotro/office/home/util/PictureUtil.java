package com.syrotro.office.home.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Folder and URI helpers for the avatar flow: the camera photo (user_head_icon.jpg) and the cropped
 * image (crop.jpg) are written into one folder on the external storage.
 */
public class PictureUtil {
    private static final String HEAD_DIR = "Yozo_Office" + File.separator + "headImage";

    /** The folder that holds the camera photo and the cropped avatar. */
    public static File getMyPetRootDirectory() {
        return new File(Environment.getExternalStorageDirectory(), HEAD_DIR);
    }

    /** Creates the avatar folder when it does not exist yet. */
    public static void mkdirMyPetRootDirectory() {
        File dir = getMyPetRootDirectory();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The URI of the image picked in the gallery (ACTION_PICK result); null when nothing was picked.
     * A file URI from an old gallery app is passed on as it is.
     */
    public static Uri getImageUri(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        return data.getData();
    }
}
