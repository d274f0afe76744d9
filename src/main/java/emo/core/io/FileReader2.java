package emo.core.io;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileReader2 {
    public FileReader2() {
    }
}
