package emo.commonkit.drawing;

/** Document engine stand-in: only the members the app calls; see README. */
public class InkLayer {
    public InkLayer() {
    }
    /** The list the strokes drawn in sign mode go to: the document's ink. */
    @SuppressWarnings("unchecked")
    public static void setObjectList(java.lang.Object strokes) {
        InkConfig kit = emo.main.MainApp.getInstance().getIsfKit();
        if (kit != null && strokes instanceof java.util.List) {
            kit.setStrokes((java.util.List<Object>) strokes);
        }
    }
}
