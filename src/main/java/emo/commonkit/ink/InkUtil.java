package emo.commonkit.ink;

/** Document engine stand-in: only the members the app calls; see README. */
public class InkUtil {
    public InkUtil() {
    }
    public static void addStrokes(java.util.ArrayList<emo.commonkit.ink.InkStroke> strokes, emo.api.shape.DrawObject shape) {
    }
    public static boolean isInk(emo.api.shape.DrawObject object) {
        return false;
    }
    /** The list the strokes drawn in sign mode go to: the slide's ink. */
    @SuppressWarnings("unchecked")
    public static void setIsfList(java.util.List list) {
        emo.commonkit.drawing.InkLayer.setObjectList(list);
    }
}
