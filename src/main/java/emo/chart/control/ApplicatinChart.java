package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. The chart as an object of its document. */
public class ApplicatinChart {
    private final emo.chart.control.VChart chart;
    public ApplicatinChart() {
        this(null);
    }
    public ApplicatinChart(emo.chart.control.VChart chart) {
        this.chart = chart;
    }
    /** Its object: ids that name its chart part in the package (none without a chart). */
    public java.lang.Object getSolidObject() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart part = chart == null ? null : chart.getChart();
        return new emo.graphics.solid.GeoHelper(part == null ? null : part.getPackagePart().getPartName().getName());
    }
}
