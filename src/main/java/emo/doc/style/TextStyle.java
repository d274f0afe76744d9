package emo.doc.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextStyle {
    public TextStyle() {
    }
    public emo.doc.style.StyleFont getFont() {
        return null;
    }
}
