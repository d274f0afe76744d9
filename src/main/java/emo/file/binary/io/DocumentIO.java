package emo.file.binary.io;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentIO {
    public DocumentIO() {
    }
    public static emo.doors.DocumentBinder read(emo.file.binary.io.DataFile a0, long a1, long a2) {
        return null;
    }
    public static void write(emo.file.binary.io.DataFile a0, emo.doors.DocumentBinder a1) {
    }
}
