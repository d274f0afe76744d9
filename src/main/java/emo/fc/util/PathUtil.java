package emo.fc.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class PathUtil {
    public static boolean PathUtil;
    public static boolean samePath;
    public PathUtil() {
    }
    public static java.lang.String getCharsetName(java.lang.Object encoding) {
        return null;
    }
    /** The folder (with its separator) where a temporary copy of a bundled template goes. */
    public static java.lang.String getTempFilePrefix() {
        return getTempPath() + java.io.File.separator;
    }
    /** The office's folder of temporary files, which DeleteTempFile clears. */
    public static java.lang.String getTempPath() {
        return emo.system.AppDirs.tempPath;
    }
}
