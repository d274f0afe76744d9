package emo.pg.copy;

/** Document engine stand-in: only the members the app calls; see README. */
public class CopyHelper {
    public static void finish(emo.pg.model.PresentationModel model) {
    }
}
