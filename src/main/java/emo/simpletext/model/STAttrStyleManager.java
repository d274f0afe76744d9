package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class STAttrStyleManager extends emo.wp.model.WPAttrStyleManager implements emo.wp.model.AttributeStyleManager {
    public STAttrStyleManager() {
        super();
    }
    public int getAboveMargin(short[] a0) {
        return 0;
    }
    public int getRightMargin(short[] a0) {
        return 0;
    }
    public static short[] getSectionMargin(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object getStyleName(int a0) {
        return null;
    }
    public static java.lang.Object getStyleNamesForHotkey() {
        return null;
    }
    public static void setDocCharCountHeaderFooter(emo.simpletext.model.AttributeSet a0, boolean a1) {
    }
    public void setEditorType(int a0) {
    }
    public void setOpenDocViewType(int a0) {
    }
    public void updateStyle(int a0, emo.simpletext.model.TextAttributes a1, java.lang.Object a2) {
    }
    public void setFontSize(emo.simpletext.model.AttributeSet a0, float a1) {
    }
    public void setFontColor(emo.simpletext.model.AttributeSet a0, com.android.b.a.g a1) {
    }
    public void setFontColorScheme(emo.simpletext.model.AttributeSet a0, int a1) {
    }
    public void setBold(emo.simpletext.model.AttributeSet a0, boolean a1) {
    }
    public void setItalic(emo.simpletext.model.AttributeSet a0, boolean a1) {
    }
    public void setAsiaName(emo.simpletext.model.AttributeSet a0, java.lang.String a1) {
    }
    public void setLatinName(emo.simpletext.model.AttributeSet a0, java.lang.String a1) {
    }
    public void setComplexTextName(emo.simpletext.model.AttributeSet a0, java.lang.String a1) {
    }
    public void setParaAlignType(emo.simpletext.model.AttributeSet a0, int a1) {
    }
    public void setUnderlineType(emo.simpletext.model.AttributeSet a0, int a1) {
    }
    public void setUnderlineColor(emo.simpletext.model.AttributeSet a0, com.android.b.a.g a1) {
    }
    public int getBasedStyle(emo.simpletext.model.AttributeSet a0) {
        return 0;
    }
}
