package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class ApplyAttrToShape {
    public static void formateLineSpac(emo.api.shape.DrawObject[] a0, float a1) {
    }
    public static void fireSolidAttrChangeEvent(emo.api.shape.DrawObject[] a0) {
    }
}
