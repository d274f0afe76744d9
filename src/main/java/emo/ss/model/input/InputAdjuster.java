package emo.ss.model.input;

/** Document engine stand-in: only the members the app calls; see README. */
public class InputAdjuster {
    public static double adjust(emo.core.sheet.Sheet sheet, int row, int column, double value) {
        return Double.NaN;
    }
}
