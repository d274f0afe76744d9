package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPAttrStyleManager {
    public WPAttrStyleManager() {
    }
    public void setCharSpace(emo.simpletext.model.AttributeSet a0, float a1) {
    }
    public void setCharZoom(emo.simpletext.model.AttributeSet a0, float a1) {
    }
    public void setFontSize(java.lang.Object a0, float a1) {
    }
    public void setParaLineSpaceType(emo.simpletext.model.AttributeSet a0, int a1) {
    }
}
