package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class NoteEvn {
    public static boolean visible;
    public NoteEvn() {
    }
}
