package emo.text.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontInfo {
    public java.lang.String getFontName() {
        return null;
    }
    public float getFontSize() {
        return 0;
    }
    public byte getFontStyle() {
        return 0;
    }
    public com.android.b.a.g getColor() {
        return null;
    }
    public int getStrikethroughType() {
        return 0;
    }
    public int getUnderlineType() {
        return 0;
    }
    public java.lang.String fontName;
    public float fontSize;
}
