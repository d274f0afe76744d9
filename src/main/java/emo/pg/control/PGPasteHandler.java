package emo.pg.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class PGPasteHandler {
    public PGPasteHandler() {
    }
    public static emo.wp.control.Instance getInstance() {
        return null;
    }
}
