package emo.fc;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileConverterFactory {
    public FileConverterFactory() {
    }
    /** A loader for a file of a Word, spreadsheet or presentation type; null for any other type. */
    public static emo.core.io.DocumentLoader createLoader(int a0, java.io.File a1, emo.fc.options.FileOptions a2, boolean a3, java.lang.Object a4, boolean a5) {
        boolean office = a0 == 4 || a0 == 5 || a0 == 6 || a0 == 7 || a0 == 24 || a0 == 27 || a0 == 28
                || a0 == 29 || a0 == 32 || a0 == 40;
        return office ? new emo.core.io.DocumentLoader(a0, a1, a2 == null ? null : a2.getPassword()) : null;
    }
    /** A saver that writes the document's POI model (every type takes the same one). */
    public static emo.core.io.FileSaver createSaver(int a0, java.lang.String a1) {
        return new emo.core.io.FileSaver();
    }
}
