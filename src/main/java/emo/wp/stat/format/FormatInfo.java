package emo.wp.stat.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormatInfo {
    public FormatInfo() {
    }
    public static java.lang.Object getColumnBreak(emo.shape.warp.EditController a0, java.lang.Object a1) {
        return null;
    }
    public static java.lang.Object getLayoutType(emo.shape.warp.EditController a0) {
        return null;
    }
    public static java.lang.Object getObjectInfo(emo.wp.control.WordControl a0) {
        return null;
    }
    public static java.lang.Object getPageNumberFormat(emo.wp.control.WordControl a0) {
        return null;
    }
    public static float[] getPageSetup(emo.wp.control.WordControl a0) {
        return a0.getPageSetup();
    }
    public static java.lang.Object getSectionInfo(emo.wp.control.WordProcessor a0) {
        return null;
    }
    public static java.lang.Object getTabInfo(emo.shape.warp.EditController a0) {
        return null;
    }
    public static java.lang.Object getTextStyle(emo.wp.control.WordControl a0) {
        return null;
    }
}
