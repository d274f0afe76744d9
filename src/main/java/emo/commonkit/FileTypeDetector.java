package emo.commonkit;

/**
 * Document engine stand-in: only the members the app calls; see README. getFileType answers 1
 * for a binary Office file (its FileOptions tell which: .doc, .xls or .ppt), 28, 27 or 29 for a
 * Word, spreadsheet or presentation file of the Office Open XML formats, and -1 otherwise.
 */
public class FileTypeDetector {
    public FileTypeDetector() {
    }
    public static int getFileType(java.io.File file) {
        int type = Converter.getFileType(file);
        if (type == 4 || type == 5 || type == 6) {
            return 1;
        }
        return type == 27 || type == 28 || type == 29 ? type : -1;
    }
    public static java.lang.String resolvePath(java.lang.String path) {
        return path == null ? null : new java.io.File(path).getAbsolutePath();
    }
}
