/*
 * Holds a global file-type mode and a FileFilter that decides which entries show when a folder is
 * listed. Each is* check passes for its own type or for FILE_TYPE_ALL, and the filter combines
 * these checks with BaseFileConfig's flags. The filter reads the static mode on every call, so
 * changing fetchFileType changes its answers at once.
 */
package com.syrotro.io.file;

import java.io.File;
import java.io.FileFilter;

public class FetchFileUtil {
    public static final int FILE_TYPE_ALL = 0;
    public static final int FILE_TYPE_DOC = 1;
    public static final int FILE_TYPE_XLS = 2;
    public static final int FILE_TYPE_PPT = 3;
    public static final int FILE_TYPE_PDF = 4;
    public static final int FILE_TYPE_DIR = 5;

    public static final int FETCH_ONE_TIME = 200;
    /**
     * A shared, mutable mode read by every check; the default, ALL, lets each type check pass.
     */
    public static int fetchFileType = FILE_TYPE_ALL;

    public static FetchFileUtil taskInstance;


    /**
     * The filter accepts non-hidden directories in every mode without consulting this check.
     */
    public static boolean isDir() {
        return fetchFileType == FILE_TYPE_ALL || fetchFileType == FILE_TYPE_DIR;
    }

    public static boolean isDoc() {
        return fetchFileType == FILE_TYPE_ALL || fetchFileType == FILE_TYPE_DOC;
    }

    public static boolean isPpt() {
        return fetchFileType == FILE_TYPE_ALL || fetchFileType == FILE_TYPE_PPT;
    }

    public static boolean isXls() {
        return fetchFileType == FILE_TYPE_ALL || fetchFileType == FILE_TYPE_XLS;
    }

    public static boolean isPdf() {
        return fetchFileType == FILE_TYPE_ALL || fetchFileType == FILE_TYPE_PDF;
    }


    /**
     * 具体使用时可根据文件类型过滤文件
     */
    public static final FileFilter fileFilter = (new FileFilter() {
        @Override
        public boolean accept(File file) {
            // Lower-casing makes the extension checks case-insensitive, e.g. REPORT.DOCX passes in
            // DOC mode.
            String name = file.getName().toLowerCase();
            // Directories pass in every mode unless their name starts with a dot; a dot-named file
            // with a matching extension still passes below.
            if (file.isDirectory() && !name.startsWith(".")) {
                return true;
            }

            if (isDoc() && (name.endsWith(".doc") || name.endsWith(".docx"))) {
                return true;
            }
            if (isXls() && (name.endsWith(".xls") || name.endsWith(".xlsx"))) {
                return true;
            }
            if (isPpt() && (name.endsWith(".ppt") || name.endsWith(".pptx"))) {
                return true;
            }
            if (isPdf() && (name.endsWith(".pdf") || name.endsWith(".pdf"))) {
                return true;
            }
            // Only FILE_TYPE_ALL gets past this point, so a specific mode never shows pictures,
            // archives or text files, even when their flags are set.
            if (fetchFileType != FILE_TYPE_ALL) {
                return false;
            }
            // String.matches must cover the whole name, so the extension has to end it: photo.jpeg
            // matches, photo.jpeg.bak does not.
            if (name.matches("^.*?\\.(bmp|emz|emf|wma|wmf|pict|dib|jpg|jpeg|gif|png)$") && BaseFileConfig.IS_SHOW_PIC) {
                return true;
            }
            if (name.matches("^.*?\\.(tif|tiff)$") && BaseFileConfig.IS_SUPPORT_TIFF) {
                return true;
            }
            if (name.matches("^.*?\\.(rar|zip)") && BaseFileConfig.IS_SUPPORT_RAR_ZIP) {
                return true;
            }
            // Only the .uot extension is checked for the UOF flag.
            if (BaseFileConfig.SUPPORT_UOF && name.endsWith(".uot")) {
                return true;
            }
            if (BaseFileConfig.SUPPORT_TXT && name.endsWith(".txt")) {
                return true;
            }
            if (BaseFileConfig.SUPPORT_OFD && name.endsWith(".ofd")) {
                return true;
            }

            return false;
        }
    });


}
