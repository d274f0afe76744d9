package emo.commonkit.drawing;

/** Document engine stand-in: only the members the app calls; see README. */
public class InkLayer {
    public InkLayer() {
    }
    public static void setObjectList(java.lang.Object a0) {
    }
}
