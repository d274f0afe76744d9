package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPAttrStyleManager {
    public WPAttrStyleManager() {
    }
    public void setCharSpace(emo.simpletext.model.AttributeSet attrs, float space) {
    }
    public void setCharZoom(emo.simpletext.model.AttributeSet attrs, float zoom) {
    }
    public void setFontSize(java.lang.Object style, float size) {
    }
    public void setParaLineSpaceType(emo.simpletext.model.AttributeSet attrs, int type) {
    }
}
