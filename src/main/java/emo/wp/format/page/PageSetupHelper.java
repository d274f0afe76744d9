package emo.wp.format.page;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageSetupHelper {
    public PageSetupHelper() {
    }
    public static float[] getPageSetupParams(emo.wp.control.WordControl word) {
        return null;
    }
}
