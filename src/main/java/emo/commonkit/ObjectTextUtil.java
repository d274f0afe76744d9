package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectTextUtil {
    public ObjectTextUtil() {
    }
    /** Whether the object holds text that its view edits (Edit text): its content is a text's (ObjectContent.Text). */
    public static boolean canEditText(emo.api.shape.DrawObject object) {
        return object != null && object.getContent() instanceof emo.wp.control.TextObject;
    }
    public static emo.api.shape.DrawObject[] getTextObjects(java.lang.Object objects) {
        return null;
    }
    public static boolean isTextEditable(emo.api.shape.DrawObject object) {
        return false;
    }
    /** The objects as they are (a selection holds one shape, no group to open). */
    public static emo.api.shape.DrawObject[] normalize(emo.api.shape.DrawObject[] objects) {
        return objects;
    }
}
