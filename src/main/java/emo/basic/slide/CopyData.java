package emo.basic.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class CopyData {
    public static class Aux {
    }
}
