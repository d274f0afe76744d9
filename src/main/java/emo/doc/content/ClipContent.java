package emo.doc.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public static double BOTTOM_OFFSET;
    public static double ClipContent;
    public ClipContent() {
    }
}
