package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class VChart {
    public java.lang.Object chartIndex;
    public emo.chart.control.Heet isheet;
    public VChart() {
    }
    public static emo.chart.control.ApplicatinChart getApplicatinChart() {
        return null;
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
    public boolean isChangeStyleThumbnail() {
        return false;
    }
}
