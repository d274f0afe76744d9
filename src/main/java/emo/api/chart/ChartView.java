package emo.api.chart;

/** Document engine stand-in: only the members the app calls; see README. A chart sheet's view. */
public class ChartView {
    public emo.shape.warp.EditController getChartMediator() {
        return new emo.shape.warp.EditController();
    }
    public void setSelectedItem(int selectedItem) {
    }
}
