package emo.chart.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ChartObject {
    default emo.chart.control.VChart getChart() {
        return null;
    }
    /** The source of the chart's data: POI's chart, whose series name the cells (ChartControl.isChartSourceSheetNull); null without a chart. */
    default java.lang.Object getSource() {
        return getChart() == null ? null : getChart().getChart();
    }
}
