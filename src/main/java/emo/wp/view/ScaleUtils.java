package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ScaleUtils {
    public ScaleUtils() {
    }
    public static float computeScale(java.lang.Object a0, java.lang.Object a1, float a2, float a3, float a4, emo.wp.control.WordControl a5) {
        return 0f;
    }
    /** The page that shows the offset (a1). */
    public static emo.wp.view.PageView findPageAt(emo.simpletext.editor.TextEditor a0, java.lang.Object a1, java.lang.Object a2) {
        emo.wp.control.WordControl view = (emo.wp.control.WordControl) a0;
        return view.getPageView(view.getPageOf((Long) a1));
    }
    public static emo.wp.layout.TextLocation findPageLocation(emo.wp.control.WordControl a0, int a1, boolean a2) {
        return null;
    }
    public static emo.wp.view.WordPosition findPosition(emo.simpletext.editor.TextEditor a0, float a1, float a2) {
        return null;
    }
    public static float getExtraWidth(java.lang.Object a0, java.lang.Object a1, float a2, float a3, float a4, emo.wp.control.WordControl a5) {
        return 0f;
    }
    public static emo.wp.view.PageView getPage(emo.wp.control.WordControl a0, java.lang.Object a1, boolean a2) {
        return a0.getPageView((Integer) a1);
    }
    /** The page at the point (pixels at zoom 1), the nearest one above or below the pages. */
    public static emo.wp.view.PageView getPageAt(emo.wp.control.WordControl a0, float a1, float a2) {
        int index = 0;
        while (index + 1 < a0.getPageCount() && a0.getPageView(index + 1).getY() <= a2) {
            index++;
        }
        return a0.getPageView(index);
    }
    public static int getPageCount(java.lang.Object a0) {
        return ((emo.simpletext.editor.TextEditor) a0).getPageCount();
    }
    public static emo.draw.layout.view.ViewRootNode getPageNode(emo.simpletext.editor.TextEditor a0, int a1, boolean a2) {
        return null;
    }
    public static emo.wp.view.PageSpan getPageSpan(emo.simpletext.editor.TextEditor a0, int a1, boolean a2) {
        return null;
    }
    public static float getTrackMarkupWidth(java.lang.Object a0, java.lang.Object a1, float a2, float a3, float a4, emo.wp.control.WordControl a5) {
        return 0f;
    }
    public static boolean isInvisibleParagraph(emo.wp.model.WPDocument a0, emo.wp.model.AttributeStyleManager a1, emo.simpletext.attribute.ParaAttrDecoder a2, emo.simpletext.attribute.AttrDecoder a3, emo.common.text.document.ParagraphElement a4) {
        return false;
    }
}
