package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextMarginUtil {
    public TextMarginUtil() {
    }
    public static java.lang.Object getMargin(emo.wp.funcs.wpshape.WPShapeMediator a0) {
        return null;
    }
}
