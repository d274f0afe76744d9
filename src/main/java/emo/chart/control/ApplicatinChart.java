package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ApplicatinChart {
    public ApplicatinChart() {
    }
    public static java.lang.Object getSolidObject() {
        return null;
    }
}
