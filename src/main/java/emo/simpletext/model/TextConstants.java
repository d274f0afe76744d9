package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextConstants {
    public static java.lang.Object EXIT_MODE_PARAM;
}
