package com.syrotro.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;

/**
 * File helpers: removable SD card, MD5 of a file, readable sizes.
 */
public class FileUtils {

    /** Root of a removable SD card, or null when there is none. */
    public static String getExtSdcardPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            try {
                if (!Environment.isExternalStorageRemovable(dir)) {
                    continue;
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            // <root>/Android/data/<package>/files -> <root>
            String path = dir.getAbsolutePath();
            int android = path.indexOf(File.separator + "Android" + File.separator);
            return android > 0 ? path.substring(0, android) : path;
        }
        return null;
    }

    /** True when the path lies on the removable SD card. */
    public static boolean isExtSdcardPath(Context context, String path) {
        String sdcard = getExtSdcardPath(context);
        return sdcard != null && path != null && path.startsWith(sdcard);
    }

    /** Lower-case hex MD5 of the file's content, or null if it cannot be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** A size in bytes (as text) shown as B, KB, MB or GB with two decimals; "" if not a number. */
    public static String getFileSizeFormat(String size) {
        BigDecimal bytes;
        try {
            bytes = new BigDecimal(size);
        } catch (RuntimeException e) {
            return "";
        }
        BigDecimal k = new BigDecimal(1024);
        BigDecimal m = k.multiply(k);
        BigDecimal g = m.multiply(k);
        if (bytes.compareTo(k) < 0) {
            return bytes + " B";
        } else if (bytes.compareTo(m) < 0) {
            return bytes.divide(k, 2, BigDecimal.ROUND_HALF_UP) + " KB";
        } else if (bytes.compareTo(g) < 0) {
            return bytes.divide(m, 2, BigDecimal.ROUND_HALF_UP) + " MB";
        }
        return bytes.divide(g, 2, BigDecimal.ROUND_HALF_UP) + " GB";
    }
}
