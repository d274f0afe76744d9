package com.syrotro.weLink;

import android.content.Context;

import com.syrotro.architecture.tools.Loger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Access to files of the user's MDM sandbox (WeLink). The sandbox's encryption SDK is not part of
 * this build, so the files are taken as they are: "decrypt" and "encrypt" copy the file between
 * the sandbox copy and the working copy without changing its bytes.
 */
public class MDMUtils {

    private static String deviceId;
    private static String sandboxPath;
    private static String userName;
    private static File workDir;

    public static void init(Context context, String deviceId, String sandboxPath) {
        MDMUtils.deviceId = deviceId;
        MDMUtils.sandboxPath = sandboxPath;
        workDir = new File(context.getCacheDir(), "welink" + File.separator + "plain");
        workDir.mkdirs();
    }

    /** Sets the sandbox user the files belong to. */
    public static void restMDMUser(Context context, String userName) {
        MDMUtils.userName = userName;
        Loger.i("MDM user " + userName + " on device " + deviceId + ", sandbox " + sandboxPath);
    }

    /** The working copy of the sandbox file (null if it cannot be made). */
    public static String decrypt(String encryptedPath) {
        if (encryptedPath == null || workDir == null) {
            return null;
        }
        File out = new File(workDir, new File(encryptedPath).getName());
        return copy(new File(encryptedPath), out) ? out.getAbsolutePath() : null;
    }

    /** Writes the working copy back to the sandbox file. */
    static boolean encrypt(String plainPath, String encryptedPath) {
        return copy(new File(plainPath), new File(encryptedPath));
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            Loger.e(e.toString());
            return false;
        }
    }
}
