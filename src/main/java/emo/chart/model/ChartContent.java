package emo.chart.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ChartContent {
    default emo.chart.model.ChartView getChartView() {
        return null;
    }
}
