package emo.text.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontInfo {
    public java.lang.String getFontName() {
        return fontName;
    }
    public float getFontSize() {
        return fontSize;
    }
    /** 0 plain, 1 bold, 2 italic, 3 bold italic. */
    public byte getFontStyle() {
        return fontStyle;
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
    public byte fontStyle;
}
