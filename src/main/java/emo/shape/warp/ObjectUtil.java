package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectUtil {
    public ObjectUtil() {
    }
    /** Whether the object turns (Rotate 90°): not a chart, nor a table (a graphic frame). */
    public static boolean canRotate(emo.api.shape.DrawObject object, java.lang.Object view) {
        return object != null && !(object.getContent() instanceof emo.chart.undo.ChartObject)
                && (object.getElement() == null || !"graphicFrame".equals(object.getElement().getLocalName()));
    }
    /** Whether the object is copied and cut (its view's mediator puts it on the clipboard): one of the document's XML, not a chart. */
    public static boolean isCopyable(emo.api.shape.DrawObject object) {
        return object != null && object.getElement() != null && !(object.getContent() instanceof emo.chart.undo.ChartObject);
    }
    public static void copyLinks(emo.api.shape.DrawObject[] a0, emo.api.shape.DrawObject[] a1) {
    }
    public static emo.api.shape.DrawObject[] expandGroups(emo.api.shape.DrawObject[] objects) {
        return objects;
    }
}
