package com.syrotro.weLink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.syrotro.architecture.tools.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file handed over by the WeLink work app (a content URI of this app's file provider with the
 * user's MDM sandbox extras). The file is read into the app's cache, decrypted with
 * {@link MDMUtils}, and WeLink is told by broadcast when it is saved, shared, printed or closed.
 */
public class WeLinkUtil {

    private static final WeLinkUtil INSTANCE = new WeLinkUtil();

    /** The broadcast action of the current request (save, share, print, translate). */
    private String currentType;
    /** The decrypted file being worked on. */
    private String filePath;
    /** The encrypted copy read from WeLink. */
    private String encryptFilePath;

    public static WeLinkUtil getInstance() {
        return INSTANCE;
    }

    public String getCurrentType() {
        return currentType;
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    public void setFileInfo(String filePath, String encryptFilePath) {
        this.filePath = filePath;
        this.encryptFilePath = encryptFilePath;
    }

    /** Forgets the file when its window closes. */
    public void release() {
        currentType = null;
        filePath = null;
        encryptFilePath = null;
    }

    /** True for the file currently opened from WeLink. */
    public static boolean isWeLinkFile(String path) {
        return path != null && path.equals(INSTANCE.filePath);
    }

    /** The decrypted WeLink file is a cache copy; the file lists leave it out. */
    public static boolean isCacheFile(String path) {
        return isWeLinkFile(path);
    }

    /** Extras of the "closed" broadcast: the path of the closed file. */
    public static Bundle getCloseBundle(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("CloseFile", path);
        return bundle;
    }

    public static void sendBroadCastToWeLink(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.sendBroadcast(intent);
    }

    /** After a save: encrypts the file back for WeLink and sends the broadcast. */
    public static void sendWeLinkAndEncrypt(Context context, String path, String broadcastName) {
        sendWeLinkAndEncrypt(context, path, broadcastName, true);
    }

    /**
     * Sends the broadcast for a WeLink file; with {@code encrypt} the (changed) file is first
     * written back to the encrypted copy, and nothing is sent when that write fails.
     */
    public static void sendWeLinkAndEncrypt(Context context, String path, String broadcastName, boolean encrypt) {
        if (!isWeLinkFile(path) || broadcastName == null) {
            return;
        }
        String target = INSTANCE.encryptFilePath != null ? INSTANCE.encryptFilePath : path;
        if (encrypt && !target.equals(path) && !MDMUtils.encrypt(path, target)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("SavePath", target);
        sendBroadCastToWeLink(context, broadcastName, bundle);
    }

    /** Copies the content behind the URI into the cache ({@code welink/}) and returns that path. */
    public static String fileProvideUriToPath(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "welink_file";
        }
        name = new File(name).getName();
        File dir = new File(context.getCacheDir(), "welink");
        dir.mkdirs();
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int len;
            while (in != null && (len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            Loger.e(e.toString());
            return null;
        }
        return out.getAbsolutePath();
    }
}
