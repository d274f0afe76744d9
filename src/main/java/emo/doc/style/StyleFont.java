package emo.doc.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class StyleFont extends emo.core.style.FontAttributes {
    public StyleFont() {
    }
    /** A style's font: its name (null for the document's), size in points and 0 plain or 1 bold. */
    public StyleFont(java.lang.String name, float size, byte style) {
        fontName = name;
        fontSize = size;
        fontStyle = style;
    }
}
