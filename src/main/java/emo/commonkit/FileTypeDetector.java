package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileTypeDetector {
    public FileTypeDetector() {
    }
    public static int getFileType(java.io.File a0) {
        return 0;
    }
    public static java.lang.String resolvePath(java.lang.String a0) {
        return null;
    }
}
