package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextAnimUtilities {
    public static java.lang.String getParaText(emo.api.shape.DrawObject shape, int paraIndex) {
        return null;
    }
    public static int getParaCount(emo.api.shape.DrawObject shape) {
        return 0;
    }
    public static int getParalevel(emo.api.shape.DrawObject shape, int paraIndex) {
        return 0;
    }
}
