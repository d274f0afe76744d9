package emo.system;

import android.os.Environment;

import java.io.File;

/**
 * The directories of the office: user data under {@code <storage>/Yozo_Office}, temporary data
 * under {@code <storage>/.tmp}. {@link #init()} computes them from the current external storage;
 * the application calls it first thing.
 */
public class AppDirs {

    private static final String EIOFFICE = "Yozo_Office";

    /** External storage root. */
    public static String rootPath;
    /** User data: {@code <root>/Yozo_Office}; also the default save place. */
    public static String addataPath;
    /** Temporary data of the office: {@code <root>/.tmp/Yozo_Office}. */
    public static String tempEiOffice;
    /** PDF files made by conversions. */
    public static String pdfPath;
    /** Downloads. */
    public static String downloadPath;
    /** Notes. */
    public static String notePath;
    /** Automatic saves. */
    public static String autosavePath;
    /** Same as {@link #autosavePath}. */
    public static String autoSaveDir;
    /** Copies of files opened from content URIs. */
    public static String tempContentPath;
    /** Temporary files of open documents. */
    public static String tempPath;
    /** Same as {@link #tempPath}. */
    public static String tempDir;
    /** Same as {@link #tempPath}. */
    public static String TEMP_PATH;
    /** Same as {@link #tempPath}. */
    public static String TEMP_DIR;
    /** Cache (files prepared for sharing and mail). */
    public static String cachePath;
    /** Same as {@link #cachePath}. */
    public static String cacheDir;

    /** Directories by index, see {@link #getPath(int)}. */
    private static String[] paths;

    public static void init() {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        addataPath = rootPath + File.separator + EIOFFICE;
        tempEiOffice = rootPath + File.separator + ".tmp" + File.separator + EIOFFICE;
        pdfPath = rootPath + File.separator + ".tmp" + File.separator + "pdf";
        downloadPath = rootPath + File.separator + ".tmp" + File.separator + "download";
        notePath = addataPath + File.separator + "note";
        autosavePath = tempEiOffice + File.separator + "autosave";
        autoSaveDir = autosavePath;
        tempContentPath = tempEiOffice + File.separator + "content";
        tempPath = tempEiOffice + File.separator + "temp";
        tempDir = tempPath;
        TEMP_PATH = tempPath;
        TEMP_DIR = tempPath;
        cachePath = tempEiOffice + File.separator + "cache";
        cacheDir = cachePath;
        paths = new String[]{addataPath, pdfPath, downloadPath, notePath, autosavePath,
                tempContentPath, tempPath, cachePath};
    }

    /**
     * The directory of the given index: 0 user data (default save), 1 pdf, 2 download, 3 note,
     * 4 autosave, 5 content copies, 6 temp, 7 cache.
     */
    public static String getPath(int index) {
        return paths[index];
    }

    /** Like {@link #getPath(int)}, and the directory is created if it is missing. */
    public static String getDir(int index) {
        String path = getPath(index);
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
