package emo.chart.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ChartObject {
    default emo.chart.control.VChart getChart() {
        return null;
    }
    default java.lang.Object getSource() {
        return null;
    }
}
