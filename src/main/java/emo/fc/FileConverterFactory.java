package emo.fc;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileConverterFactory {
    public FileConverterFactory() {
    }
    public static emo.core.io.DocumentLoader createLoader(int a0, java.io.File a1, emo.fc.options.FileOptions a2, boolean a3, java.lang.Object a4, boolean a5) {
        return null;
    }
    public static emo.core.io.FileSaver createSaver(int a0, java.lang.String a1) {
        return null;
    }
}
