package emo.ss.model.input;

/** Document engine stand-in: only the members the app calls; see README. */
public class InputAdjuster {
    public static double adjust(emo.core.sheet.Sheet a0, int a1, int a2, double a3) {
        return Double.NaN;
    }
}
