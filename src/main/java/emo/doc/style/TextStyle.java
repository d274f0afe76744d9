package emo.doc.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextStyle extends emo.core.style.TextStyle {
    private emo.doc.style.StyleFont font;

    public TextStyle() {
    }
    /** A paragraph style of the document, with the font its text shows in. */
    public TextStyle(emo.doc.style.StyleFont font) {
        this.font = font;
    }
    public emo.doc.style.StyleFont getFont() {
        return font;
    }
}
