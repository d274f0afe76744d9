/*
 * Page lookups over a WordControl: findPageAt and getPage fetch a page by text offset or by index,
 * getPageAt walks the pages downward by their tops, and the page counts defer to the control or
 * editor. The other methods return fixed zero, false or null values and ignore their arguments.
 */
package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ScaleUtils {
    public ScaleUtils() {
    }
    public static float computeScale(java.lang.Object document, java.lang.Object a1, float pageWidth, float leftMargin, float rightMargin, emo.wp.control.WordControl word) {
        return 0f;
    }
    /** The page that shows the offset. */
    public static emo.wp.view.PageView findPageAt(emo.simpletext.editor.TextEditor editor, java.lang.Object offset, java.lang.Object bias) {
        // The editor must be a WordControl and the offset a Long; the bias is not used.
        emo.wp.control.WordControl view = (emo.wp.control.WordControl) editor;
        return view.getPageView(view.getPageOf((Long) offset));
    }
    public static emo.wp.layout.TextLocation findPageLocation(emo.wp.control.WordControl word, int page, boolean a2) {
        return null;
    }
    public static emo.wp.view.WordPosition findPosition(emo.simpletext.editor.TextEditor editor, float x, float y) {
        return null;
    }
    public static float getExtraWidth(java.lang.Object document, java.lang.Object a1, float pageWidth, float leftMargin, float rightMargin, emo.wp.control.WordControl word) {
        return 0f;
    }
    public static emo.wp.view.PageView getPage(emo.wp.control.WordControl word, java.lang.Object index, boolean a2) {
        // The index must be an Integer, since it is unboxed for the lookup.
        return word.getPageView((Integer) index);
    }
    /** The page at the point (pixels at zoom 1), the nearest one above or below the pages. */
    public static emo.wp.view.PageView getPageAt(emo.wp.control.WordControl word, float x, float y) {
        // Pages are taken to be in order of their tops. Only y decides the page; x is ignored.
        int index = 0;
        // The scan moves on while the next page starts at or above y. For tops 0, 1100 and 2200
        // and y of 1500, it stops at index 1. A y above the first page gives page 0, and one below
        // the last top gives the last page.
        while (index + 1 < word.getPageCount() && word.getPageView(index + 1).getY() <= y) {
            index++;
        }
        return word.getPageView(index);
    }
    public static int getPageCount(java.lang.Object editor) {
        // The editor must be a TextEditor.
        return ((emo.simpletext.editor.TextEditor) editor).getPageCount();
    }
    public static emo.draw.layout.view.ViewRootNode getPageNode(emo.simpletext.editor.TextEditor editor, int index, boolean a2) {
        return null;
    }
    public static emo.wp.view.PageSpan getPageSpan(emo.simpletext.editor.TextEditor editor, int pageIndex, boolean a2) {
        return null;
    }
    public static float getTrackMarkupWidth(java.lang.Object document, java.lang.Object a1, float pageWidth, float leftMargin, float rightMargin, emo.wp.control.WordControl word) {
        return 0f;
    }
    public static boolean isInvisibleParagraph(emo.wp.model.WPDocument document, emo.wp.model.AttributeStyleManager styleManager, emo.simpletext.attribute.ParaAttrDecoder paraAttrDecoder, emo.simpletext.attribute.AttrDecoder attrDecoder, emo.common.text.document.ParagraphElement paragraph) {
        return false;
    }
}
