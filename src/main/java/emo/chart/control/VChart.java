package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. A chart of the document: POI's chart. */
public class VChart {
    public java.lang.Object chartIndex;
    public emo.chart.control.Heet isheet;
    private org.apache.poi.xddf.usermodel.chart.XDDFChart chart;
    public VChart() {
    }
    public VChart(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        this.chart = chart;
    }
    /** POI's chart that this one shows. */
    public org.apache.poi.xddf.usermodel.chart.XDDFChart getChart() {
        return chart;
    }
    /** This chart as an object of its document. */
    public emo.chart.control.ApplicatinChart getApplicatinChart() {
        return new emo.chart.control.ApplicatinChart(this);
    }
    public emo.chart.control.VTitle getTitle() {
        return null;
    }
    public emo.chart.control.VTitle getXTitle() {
        return null;
    }
    public emo.chart.control.VTitle getYTitle() {
        return null;
    }
    /** Whether the style pages build its thumbnails again: always, since they draw the chart as it is now. */
    public boolean isChangeStyleThumbnail() {
        return true;
    }
}
