package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShowSettings {
    public ShowSettings() {
    }
    public static void getPlayType() {
    }
}
