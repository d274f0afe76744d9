/*
 * Extends WPAttrStyleManager and implements AttributeStyleManager with members that hold no state:
 * each getter returns 0 or null whatever it is given, and each setter, whether for fonts, colours,
 * alignment, underline, editor type or view type, returns without changing anything, so callers
 * must cope with zero margins and null names.
 */
package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class STAttrStyleManager extends emo.wp.model.WPAttrStyleManager implements emo.wp.model.AttributeStyleManager {
    /**
     * All state this object has comes from the WPAttrStyleManager constructor.
     */
    public STAttrStyleManager() {
        super();
    }
    /**
     * Gives 0 for any attrs, null included, so layouts using it get no space above.
     */
    public int getAboveMargin(short[] attrs) {
        return 0;
    }
    public int getRightMargin(short[] attrs) {
        return 0;
    }
    /**
     * Gives null for any section, so a caller indexing the array must check for null first.
     */
    public static short[] getSectionMargin(java.lang.Object section) {
        return null;
    }
    /**
     * Gives null for every index, negative or out of range too.
     */
    public static java.lang.Object getStyleName(int a0) {
        return null;
    }
    public static java.lang.Object getStyleNamesForHotkey() {
        return null;
    }
    /**
     * Static and ignores both arguments, so the attribute set is left as it was.
     */
    public static void setDocCharCountHeaderFooter(emo.simpletext.model.AttributeSet attrs, boolean a1) {
    }
    public void setEditorType(int type) {
    }
    public void setOpenDocViewType(int viewType) {
    }
    public void updateStyle(int a0, emo.simpletext.model.TextAttributes style, java.lang.Object a2) {
    }
    public void setFontSize(emo.simpletext.model.AttributeSet attrs, float size) {
    }
    public void setFontColor(emo.simpletext.model.AttributeSet attrs, com.android.b.a.g color) {
    }
    public void setFontColorScheme(emo.simpletext.model.AttributeSet attrs, int scheme) {
    }
    public void setBold(emo.simpletext.model.AttributeSet attrs, boolean bold) {
    }
    public void setItalic(emo.simpletext.model.AttributeSet attrs, boolean italic) {
    }
    public void setAsiaName(emo.simpletext.model.AttributeSet attrs, java.lang.String name) {
    }
    public void setLatinName(emo.simpletext.model.AttributeSet attrs, java.lang.String name) {
    }
    public void setComplexTextName(emo.simpletext.model.AttributeSet attrs, java.lang.String name) {
    }
    public void setParaAlignType(emo.simpletext.model.AttributeSet attrs, int alignType) {
    }
    public void setUnderlineType(emo.simpletext.model.AttributeSet attrs, int underlineType) {
    }
    public void setUnderlineColor(emo.simpletext.model.AttributeSet attrs, com.android.b.a.g color) {
    }
    /**
     * Gives 0 for any attrs, so every set reads as based on style 0.
     */
    public int getBasedStyle(emo.simpletext.model.AttributeSet attrs) {
        return 0;
    }
}
