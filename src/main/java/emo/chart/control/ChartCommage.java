package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartCommage {
    public ChartCommage() {
    }
    public static emo.chart.control.VChart getActiveVChart() {
        return null;
    }
}
