package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class Current {
    public Current() {
    }
    public static emo.ebeans.ETimer getProjector() {
        return null;
    }
}
