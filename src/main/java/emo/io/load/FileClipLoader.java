package emo.io.load;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileClipLoader {
    public FileClipLoader() {
    }
    public static emo.system.link.ClipData2 load(emo.system.link.ClipData2 clip, java.io.File file) {
        return null;
    }
}
