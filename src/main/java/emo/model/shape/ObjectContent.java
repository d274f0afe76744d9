package emo.model.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectContent extends emo.content.EditableContent implements emo.chart.model.ChartContent, emo.chart.undo.ChartObject, emo.image.EditableContent, emo.wp.control.TextObject {
    public ObjectContent() {
        super();
    }
}
