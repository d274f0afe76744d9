package emo.file.binary.io;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentIO {
    public DocumentIO() {
    }
    public static emo.doors.DocumentBinder read(emo.file.binary.io.DataFile file, long offset, long length) {
        return null;
    }
    /** Writes the binder's document with POI into the file (a clip's temporary file). */
    public static void write(emo.file.binary.io.DataFile file, emo.doors.DocumentBinder binder) throws java.io.IOException {
        Object model = binder.getSource();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file.file)) {
            if (model instanceof org.apache.poi.ooxml.POIXMLDocument) {
                ((org.apache.poi.ooxml.POIXMLDocument) model).write(out);
            } else if (model instanceof org.apache.poi.POIDocument) {
                ((org.apache.poi.POIDocument) model).write(out);
            }
        }
    }
}
