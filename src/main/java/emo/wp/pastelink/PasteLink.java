package emo.wp.pastelink;

/** Document engine stand-in: only the members the app calls; see README. */
public class PasteLink {
    public static void setTarget(emo.api.shape.DrawObject target) {
    }
}
