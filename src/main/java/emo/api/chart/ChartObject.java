package emo.api.chart;

/** Document engine stand-in: only the members the app calls; see README. A chart's model. */
public interface ChartObject {
    ChartView getView();
}
