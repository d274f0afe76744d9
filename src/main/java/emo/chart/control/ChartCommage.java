package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartCommage {
    public ChartCommage() {
    }
    /** The chart selected in the active view (its mediator's first selected object), or null. */
    public static emo.chart.control.VChart getActiveVChart() {
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        emo.shape.warp.EditController mediator = app == null ? null : app.getActiveMediator();
        emo.api.shape.DrawObject[] selected = mediator == null ? null : mediator.getSelectedObjects();
        return selected != null && selected.length > 0 && selected[0].getData() instanceof emo.chart.undo.ChartObject
                ? ((emo.chart.undo.ChartObject) selected[0].getData()).getChart() : null;
    }
}
