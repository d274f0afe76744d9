/*
 * Persists OkHttp cookies in a text file under the app's internal files directory, one cookie per
 * line, encoded by SerializableCookie. saveCookieFile merges new cookies over the stored ones by a
 * scheme/domain/path/name key and rewrites the file. getCookies reads them back, and
 * clearCookieFile empties the file. getCookiesPath creates the folder and file on each call.
 * Separate helpers pick a writable storage root: the external storage directory first, then
 * mounted folders, then fixed candidate paths.
 */
package com.syrotro.io.file;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.okhttp.persistentcookiejar.persistence.SerializableCookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;

public class CookiesManagerUtility {

    /**
     * Last-resort candidate roots, tried in this order by getDefaultPath.
     */
    private static String[] DEF_PATH1 = new String[]{
            "/mnt/sdcard",
            "/flash",
            "/mnt/flash",
            "/udisk",
            "/sdcard"
    };


    public static void clearCookieFile(Context context) {
        File cookiesFile = new File(getCookiesPath(context));
        try {
            if (cookiesFile.exists()) {
                // Opening with append=false truncates the file, so it ends at zero length rather
                // than being deleted.
                try (OutputStream out = new FileOutputStream(cookiesFile, false)) {
                    out.write("".getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String createCookieKey(Cookie cookie) {
        if(cookie==null){
           return "";
        }

        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }


    /**
     * Keeps only files whose path exactly equals a StorageManager volume path, then sorts them by
     * path name. If volume paths can't be read, it returns the input unchanged.
     */
    private static File[] fileMount(Context context, File[] files) {
        String[] volumePaths = getVolumePaths(context);
        if (null != volumePaths) {
            ArrayList<File> list = new ArrayList<File>();
            for (File file1 : files) {
                for (String string : volumePaths) {
                    if (file1.getPath().equals(string)) {
                        list.add(file1);
                        break;
                    }
                }
            }
            files = new File[list.size()];
            list.toArray(files);
            Arrays.sort(files);// ensure the order.
        }
        return files;
    }


    /**
     * Runs the shell mount command and keeps each mount point that is an existing, writable
     * directory.
     */
    private static File[] getAllMountedFolder(Context context) throws IOException {
        File[] mountFile = null;
        Process process = null;
        try {// run mount
            process = new ProcessBuilder().command("mount").start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                ArrayList<File> list = new ArrayList<>();
                while ((line = r.readLine()) != null) {
                    // The mount point is the second field, as in "tmpfs /mnt tmpfs rw"; a line
                    // with a single field throws ArrayIndexOutOfBoundsException out of the method.
                    String[] segs = line.split("\\s+");// space
                    File f = new File(segs[1]);// the directory.
                    if (f.exists() && f.isDirectory() && f.canWrite()) {
                        list.add(f);
                    }
                }
                if (!list.isEmpty()) {
                    mountFile = new File[list.size()];
                    list.toArray(mountFile);
                }
            }
        } finally {
            // finish the process process.
            if (process != null) {
                try {
                    // exitValue throws IllegalThreadStateException while the process is still
                    // running, and only then is it destroyed.
                    process.exitValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    process.destroy();
                }
            }
        }
        if (null != mountFile) {
            mountFile = fileMount(context, mountFile);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] volumePaths = getVolumePaths(context);
            if (null != volumePaths) {
                ArrayList<File> list2 = new ArrayList<File>();
                for (String path : volumePaths) {
                    File f = new File(path);
                    if (f.exists() && f.isDirectory() && f.canRead()) {
                        list2.add(f);
                    }
                }

                if (!list2.isEmpty()) {
                    mountFile = new File[list2.size()];
                    list2.toArray(mountFile);
                }
            }
        }
        // Final fallback to the primary external storage, so the result is null only if that is
        // null too.
        if (mountFile == null || mountFile.length == 0) {// find the primary external storage
            File extStorage = Environment.getExternalStorageDirectory();
            if (extStorage != null) {
                mountFile = new File[]{extStorage};
            }
        }
        return mountFile;
    }


    @NonNull
    public static ArrayList<Cookie> getCookies(Context context) {
        File cookiesFile = new File(getCookiesPath(context));
        // getCookiesPath already tries to create the file, so this branch is taken only when that
        // creation failed.
        if (!cookiesFile.exists()) {
            return new ArrayList<>();
        }

        try {
            InputStream in = new FileInputStream(cookiesFile);
            InputStreamReader inR = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(inR);
            String line = reader.readLine();
            SerializableCookie decoder = new SerializableCookie();
            ArrayList<Cookie> cookies = new ArrayList<>();
            // Lines are decoded one at a time; any exception, including a line that fails to
            // decode, makes the whole call return an empty list.
            if (line != null) {
                cookies.add(decoder.decode(line));
            }
            while (line != null) {
                line = reader.readLine();
                if (line != null) {
                    cookies.add(decoder.decode(line));
                }
            }
            reader.close();
            inR.close();
            in.close();
            return cookies;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static String getCookiesPath(Context context) {
        // the app's own storage: shared storage would let other apps read the session cookies
        String defaultPath = context.getFilesDir().getAbsolutePath();
        String cookiesDirPath = defaultPath + "/yozoCloud/";
        File cookiesDir = new File(cookiesDirPath);
        // Failures of mkdirs and createNewFile are only logged, and the path is returned either
        // way.
        if (!cookiesDir.exists()) {
            cookiesDir.mkdirs();
        }
        File cookiesFile = new File(cookiesDir, "cookies");
        if (!cookiesFile.exists()) {
            try {
                cookiesFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String cookiesPath = cookiesFile.getPath();
        Loger.d("cookiesPath:" + cookiesPath);
        return cookiesPath;
    }

    public static String getDefaultPath(Context context) {
        // A non-null external storage root is returned at once, so the mount search below runs
        // only when it is null.
        File sdCard = Environment.getExternalStorageDirectory();
        if (sdCard != null) {
            return sdCard.getAbsolutePath();
        }

        File[] files = null;
        try {
            files = getAllMountedFolder(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (files != null) {
            for (File f : files) {
                if (f != null && f.exists() && f.isDirectory() && f.canWrite()) {
                    return f.getAbsolutePath();
                }
            }
        }

        for (String path : DEF_PATH1) {
            File f = new File(path);
            if (f.exists() && f.isDirectory() && f.canWrite()) {
                return path;
            }
        }
        // Returned even if it is not writable, as the final default.
        return "/sdcard";
    }


    private static String[] getVolumePaths(Context context) {
        String[] paths = null;
        try {
            Class<?> clazz = StorageManager.class;
            // getVolumePaths is reached by reflection. Any failure is printed and yields null,
            // which fileMount treats as "keep all" and getAllMountedFolder as "no volumes".
            Method m = clazz.getMethod("getVolumePaths");
            paths = (String[]) m.invoke(context.getSystemService(Context.STORAGE_SERVICE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }


    /**
     * New cookies take precedence, and a stored cookie is kept only when no new cookie shares its
     * key. E.g. stored [a, b] and new [b2], where b2 has b's key, gives [b2, a].
     */
    public static void saveCookieFile(List<Cookie> cookies, Context context) {
        try {
            ArrayList<Cookie> cookies1 = getCookies(context);
            ArrayList<Cookie> derective = new ArrayList<>(cookies);
            if (!cookies1.isEmpty()) {
                for (Cookie cookie1 : cookies1) {
                    boolean flag = false;
                    for (Cookie cookie : cookies) {
                        if (createCookieKey(cookie).equals(createCookieKey(cookie1))) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        derective.add(cookie1);
                    }
                }
            }

            // The file is rewritten in full rather than appended, so the merged list must already
            // hold every cookie to keep.
            File cookiesFile = new File(getCookiesPath(context));
            OutputStream out = new FileOutputStream(cookiesFile, false);
            SerializableCookie encoder = new SerializableCookie();
            PrintWriter wr = new PrintWriter(out);
            for (Cookie cookie : derective) {
                wr.println(encoder.encode(cookie));
            }
            wr.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
