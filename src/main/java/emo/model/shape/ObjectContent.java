package emo.model.shape;

/** Document engine stand-in: only the members the app calls; see README. What an object holds: its text, a picture or a chart, of the kinds below. */
public class ObjectContent extends emo.content.EditableContent implements emo.chart.model.ChartContent {
    public ObjectContent() {
        super();
    }
    /** The content of an object that holds text its view edits (the object menu offers Edit text for it). */
    public static class Text extends ObjectContent implements emo.wp.control.TextObject {
    }
    /** A picture's content (the object menu offers Crop and Save to album for it). */
    public static class Picture extends ObjectContent implements emo.image.EditableContent {
    }
    /** A chart's content: the chart, whose data is its source (ChartObject.getSource). */
    public static class Chart extends ObjectContent implements emo.chart.undo.ChartObject {
        private final emo.chart.control.VChart chart;

        public Chart(emo.chart.control.VChart chart) {
            this.chart = chart;
        }
        @Override
        public emo.chart.control.VChart getChart() {
            return chart;
        }
    }
}
