package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetKey {
    public static final java.lang.String PREFIX = "";
}
