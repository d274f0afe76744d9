package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorActions {
    public static final int FORMAT = 0;
}
