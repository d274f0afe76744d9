package emo.pg.action;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorAction {
    public static void apply(int a0) {
    }
}
