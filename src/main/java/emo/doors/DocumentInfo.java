package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentInfo {
    public DocumentInfo() {
    }
    public static void setFile(java.io.File a0) {
    }
}
