/*
 * Answers every text-format query about a shape with no value. Each getter returns null, and
 * getSize returns 0f, so a caller reads every attribute as unset.
 */
package emo.format.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeStyle {
    public ShapeStyle() {
    }
    public java.lang.Object getCharSpacing() {
        return null;
    }
    public com.android.b.a.g getColor() {
        return null;
    }
    public java.lang.String getFontName() {
        return null;
    }
    public float getSize() {
        return 0f;
    }
    public java.lang.Object getUnderline() {
        return null;
    }
    /**
     * isBold and the other is-getters return Object, not boolean, so they give null rather than
     * false, and a caller must test for null before unboxing.
     */
    public java.lang.Object isBold() {
        return null;
    }
    public java.lang.Object isDoubleStrikethrough() {
        return null;
    }
    public java.lang.Object isItalic() {
        return null;
    }
    public java.lang.Object isShadow() {
        return null;
    }
    public java.lang.Object isStrikethrough() {
        return null;
    }
    public java.lang.Object isSubscript() {
        return null;
    }
    public java.lang.Object isSuperscript() {
        return null;
    }
}
