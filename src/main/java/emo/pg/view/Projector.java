package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class Projector {
    public Projector() {
    }
    public static void nextStep() {
    }
    public static void previousStep() {
    }
    public void refresh() {
    }
}
