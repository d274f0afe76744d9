package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class Converter {
    public Converter() {
    }
    public static int getEncryptedFileType(java.io.File a0, boolean a1, boolean a2) {
        return 0;
    }
    public static int getFileType(java.io.File a0) {
        return 0;
    }
}
