package emo.fc;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileConverterFactory {
    public FileConverterFactory() {
    }
    /** A loader for a file of a Word, spreadsheet or presentation type; null for any other type. */
    public static emo.core.io.DocumentLoader createLoader(int fileType, java.io.File file, emo.fc.options.FileOptions options, boolean a3, java.lang.Object a4, boolean a5) {
        boolean office = fileType == 4 || fileType == 5 || fileType == 6 || fileType == 7 || fileType == 24 || fileType == 27 || fileType == 28
                || fileType == 29 || fileType == 32 || fileType == 40;
        return office ? new emo.core.io.DocumentLoader(fileType, file, options == null ? null : options.getPassword()) : null;
    }
    /** A saver that writes the document's POI model (every type takes the same one). */
    public static emo.core.io.FileSaver createSaver(int fileType, java.lang.String a1) {
        return new emo.core.io.FileSaver();
    }
}
