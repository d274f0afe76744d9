package emo.fc.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class PathUtil {
    public static boolean PathUtil;
    public static boolean samePath;
    public PathUtil() {
    }
    public static java.lang.String getCharsetName(java.lang.Object a0) {
        return null;
    }
    public static java.lang.String getTempFilePrefix() {
        return null;
    }
    /** The office's folder of temporary files, which DeleteTempFile clears. */
    public static java.lang.String getTempPath() {
        return emo.system.AppDirs.tempPath;
    }
}
