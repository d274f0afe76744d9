package emo.chart.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartView {
    public ChartView() {
    }
    public static void setSelectedItem(int a0, boolean a1) {
    }
}
